/*
 * Picasso offers each request to canHandleRequest. For file and content uris this handler accepts
 * it, and load pulls a frame with MediaMetadataRetriever and reports it as loaded from disk.
 */
package ru.zenlelix.topcontrol.utils.ui

import android.content.ContentResolver
import android.content.Context
import android.media.MediaMetadataRetriever
import com.squareup.picasso.Picasso
import com.squareup.picasso.Request
import com.squareup.picasso.RequestHandler
import java.io.IOException

/**
 * Lets Picasso load a local video (file or content uri) as the image of its first frame.
 */
class VideoRequestHandler(private val context: Context) : RequestHandler() {

    override fun canHandleRequest(data: Request): Boolean =
        data.uri?.scheme.let { it == ContentResolver.SCHEME_FILE || it == ContentResolver.SCHEME_CONTENT }

    override fun load(request: Request, networkPolicy: Int): Result? {
        val retriever = MediaMetadataRetriever()
        try {
            retriever.setDataSource(context, request.uri)
            // A null frame is turned into an IOException, which Picasso treats as a failed load.
            val frame = retriever.frameAtTime ?: throw IOException("No frame in ${request.uri}")
            return Result(frame, Picasso.LoadedFrom.DISK)
        } catch (e: RuntimeException) {
            throw IOException("Cannot read video ${request.uri}", e)
        } finally {
            // The retriever is released on success and on failure.
            retriever.release()
        }
    }
}
