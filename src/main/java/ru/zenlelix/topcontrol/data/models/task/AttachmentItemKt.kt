/*
 * Helpers that pick the attachment with the longest or shortest parsed duration metadata; an empty
 * list gives null.
 */
@file:JvmName("AttachmentItemKt")

package ru.zenlelix.topcontrol.data.models.task

fun List<AttachmentItem>.getMaxDurationAttachment(): Int? {
    // A missing duration ranks as 0, but the result is re-read from the winner, so a winner
    // without metadata returns null; non-numeric values throw.
    return maxByOrNull { it.metadata?.get(AttachmentItem.METADATA_DURATION_MILLIS)?.toInt() ?: 0 }
        ?.metadata?.get(AttachmentItem.METADATA_DURATION_MILLIS)?.toInt()
}

fun List<AttachmentItem>.getMinDurationAttachment(): Int? {
    // E.g. durations [none, "500"]: the item without metadata ranks 0 and wins, giving null.
    return minByOrNull { it.metadata?.get(AttachmentItem.METADATA_DURATION_MILLIS)?.toInt() ?: 0 }
        ?.metadata?.get(AttachmentItem.METADATA_DURATION_MILLIS)?.toInt()
}
