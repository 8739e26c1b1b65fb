/*
 * Opens a local file in the binding's PDF view with page snapping, fling, automatic spacing,
 * double-tap zoom and a scroll handle. The fragment calls it only for paths that pass its pdf
 * extension check.
 */
package ru.zenlelix.topcontrol.ui.paper_template.views

import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle

import java.io.File

import ru.zenlelix.topcontrol.databinding.FragmentPaperTemplateBinding

object PdfLoader {

    fun loadPdf(binding: FragmentPaperTemplateBinding, url : String) {

        binding.pdfView.fromFile(File(url))
            .pageSnap(true)
            .autoSpacing(true)
            .pageFling(true)
            .enableDoubletap(true)
            .scrollHandle(DefaultScrollHandle(binding.root.context))
            .load()
    }
}
