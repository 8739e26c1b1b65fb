/*
 * Shows a downloaded form as a PDF. newInstance packs the URL and execution id into arguments, and
 * setupBinding reads them back and starts the load in the view model. It then observes
 * paperTemplateUrl to render the file or warn about its format. Toolbar items share the current
 * file or pass the lock action to the view model.
 */
package ru.zenlelix.topcontrol.ui.paper_template.views

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.content.FileProvider

import java.io.File

import ru.zenlelix.topcontrol.R
import ru.zenlelix.topcontrol.databinding.FragmentPaperTemplateBinding
import ru.zenlelix.topcontrol.ui.common.fragments.BaseToolbarFragment
import ru.zenlelix.topcontrol.ui.paper_template.viewmodels.PaperTemplateViewModel

class PaperTemplateFragment : BaseToolbarFragment<PaperTemplateViewModel, FragmentPaperTemplateBinding>() {



    companion object {
        fun newInstance(url : String, executionId : Int): PaperTemplateFragment {
            val bundle = Bundle()

            // These keys must match the ones setupBinding reads back.
            bundle.putString("url", url)
            bundle.putInt("id", executionId)

            val fragment = PaperTemplateFragment()
            fragment.arguments = bundle

            return fragment
        }
    }


    override fun getLayoutId(): Int = R.layout.fragment_paper_template
    override fun getToolbar(): Toolbar = binding.toolbar.tb

    override fun setupBinding() {

        super.setupBinding()

        val url = arguments?.getString("url")

        val executionId = arguments?.getInt("id")

        // The !! throws when the fragment was created without newInstance arguments, since the
        // safe calls above then yield null.
        viewModel!!.onLoadData(url!!, executionId!!)

        // Only the file extension is checked, and case-sensitively. A path ending ".pdf" loads,
        // while "form.PDF" or a null path shows the dialog.
        sub(viewModel!!.paperTemplateUrl) { pdfUrl ->
            if (pdfUrl == null ||
                File(pdfUrl).extension != "pdf") {

                AlertDialog.Builder(requireContext())
                    .setTitle(R.string.pdf_form_wrong_format)
                    .setCancelable(true)
                    .setPositiveButton(R.string.mdtp_ok) { _, _ ->
                        goBack()
                    }
                    .create()
                    .apply {
                        show()
                    }
            }
            else
                PdfLoader.loadPdf(binding, pdfUrl)
        }

        toolbarType.title.value = getString(R.string.toolbar_title_paper_template)

        clearToolbarItems()

        addToolbarItem(R.drawable.ic_share_white_24dp, View.OnClickListener {

            // Sharing does nothing while no path has arrived yet.
            viewModel.paperTemplateUrl.value?.let { shareFile(it) }

        })

        addToolbarItem(R.drawable.ic_lock_black_24dp, View.OnClickListener {
            viewModel.onClickedLock()
        })
    }

    private fun shareFile(url: String) {
        val intent = Intent(Intent.ACTION_SEND)
        val fileWithinMyDir = File(url)

        // If the file is missing, the click does nothing and no chooser appears.
        if (fileWithinMyDir.exists()) {
            intent.type = "application/pdf"
            // Other apps read the file through the FileProvider, with a read grant.
            intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(requireContext(), "demo.rtds.team.fileprovider", fileWithinMyDir))
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.putExtra(Intent.EXTRA_SUBJECT, "Sharing File...")
            intent.putExtra(Intent.EXTRA_TEXT, "Sharing File...")

            // The chooser lets the user pick the receiving app each time.
            startActivity(Intent.createChooser(intent, "Share File"))
        }
    }
}
