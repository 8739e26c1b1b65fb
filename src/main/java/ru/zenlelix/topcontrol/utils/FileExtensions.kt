package ru.zenlelix.topcontrol.utils

/**
 * Holds lowercase extension names with no dot and classifies an extension as an image (jpeg, png,
 * svg) or a video (mp4, avi). Matching is exact and case-sensitive, so "JPEG", "jpg" and null all
 * return false.
 */
object FileExtensions {
    const val XLSX = "xlsx"
    const val XLS = "xls"
    const val DOCX = "docx"
    const val DOC = "doc"
    const val PDF = "pdf"
    const val TXT = "txt"
    private const val SVG = "svg"
    private const val PNG = "png"
    private const val JPEG = "jpeg"
    private const val MP4 = "mp4"
    private const val AVI = "avi"
    fun isImageExtension(extension: String?): Boolean {
        return extension.equals(JPEG) || extension.equals(PNG) || extension.equals(SVG)
    }

    fun isVideoFormatExtension(extension: String?): Boolean {
        return extension.equals(MP4) || extension.equals(AVI)
    }
}
