package com.github.barteksc.pdfviewer.scroll;

import android.content.Context;

/** Stand-in of AndroidPdfViewer's default scroll handle (see PDFView): nothing to draw. */
public class DefaultScrollHandle implements ScrollHandle {

    public DefaultScrollHandle(Context context) {
    }
}
