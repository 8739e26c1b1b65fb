/*
 * Signing screen for one paper template. Its arguments give the view model the template url and
 * execution id, and clicks call sign-in and share. Two LiveData drive the rest: a certificate list
 * opens a choice dialog, and a signed-file path is consumed once and sent to the system share
 * sheet through a FileProvider uri.
 */
package ru.zenlelix.topcontrol.ui.paper_template_login.views

import android.content.Intent
import android.os.Bundle

import androidx.appcompat.widget.Toolbar
import androidx.core.content.FileProvider

import java.io.File

import ru.zenlelix.topcontrol.R
import ru.zenlelix.topcontrol.databinding.FragmentPaperTemplateLoginBinding
import ru.zenlelix.topcontrol.ui.common.fragments.BaseToolbarFragment
import ru.zenlelix.topcontrol.ui.paper_template_login.viewmodels.PaperTemplateLoginViewModel
import ru.zenlelix.topcontrol.utils.Dialogs

/**
 * Signing of a paper template: crypto login, choice of a certificate, then the signed file's link
 * and its sharing.
 */
class PaperTemplateLoginFragment : BaseToolbarFragment<PaperTemplateLoginViewModel, FragmentPaperTemplateLoginBinding>() {

    companion object {
        /**
         * Arguments are kept across recreation, so the url and id reach setupBinding again after a
         * rebuild.
         */
        fun newInstance(url : String, executionId : Int): PaperTemplateLoginFragment {
            val bundle = Bundle()

            // The keys "url" and "id" must match the ones read in setupBinding.
            bundle.putString("url", url)
            bundle.putInt("id", executionId)

            val fragment = PaperTemplateLoginFragment()
            fragment.arguments = bundle

            return fragment
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_paper_template_login
    override fun getToolbar(): Toolbar = binding.toolbar.tb

    override fun setupBinding() {
        super.setupBinding()

        // Runs on each setupBinding; onLoadData resets signing state only for a different url.
        // Arguments without a url throw here.
        viewModel.onLoadData(arguments?.getString("url")!!, arguments?.getInt("id")!!)

        toolbarType.title.value = getString(R.string.toolbar_title_paper_template)

        binding.authSignInTextView.setOnClickListener { viewModel.onClickedSignIn() }
        binding.share.setOnClickListener { viewModel.onClickedShare() }

        // A click with no certificate checked (-1) leaves the choice open.
        sub(viewModel.certificates) { certificates ->
            Dialogs.buildChooseCryptoCertificateDialog(requireActivity(), certificates) { id ->
                if (id != -1) viewModel.onChooseCertificate(id) else viewModel.certificates.value = certificates
            }.show()
        }

        // The path is cleared before sharing, so the stored value is not delivered again to a
        // later observer and each download is shared once.
        sub(viewModel.singedPaperTemplatePath) { path ->
            viewModel.singedPaperTemplatePath.value = null
            shareFile(path)
        }
    }

    private fun shareFile(url: String) {
        val intent = Intent(Intent.ACTION_SEND)

        // A path with no file behind it opens no chooser.
        if (File(url).exists()) {
            intent.type = "application/pdf"
            // Other apps read the file through the FileProvider, with a read grant.
            intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(requireContext(), "demo.rtds.team.fileprovider", File(url)))
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.putExtra(Intent.EXTRA_SUBJECT, "Sharing File...")
            intent.putExtra(Intent.EXTRA_TEXT, "Sharing File...")

            startActivity(Intent.createChooser(intent, "Share File"))
        }
    }
}
