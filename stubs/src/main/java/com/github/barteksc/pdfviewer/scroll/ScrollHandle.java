package com.github.barteksc.pdfviewer.scroll;

/** Stand-in of AndroidPdfViewer's scroll handle type (see PDFView). */
public interface ScrollHandle {
}
