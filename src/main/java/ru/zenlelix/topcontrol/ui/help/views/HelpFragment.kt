/*
 * Shows the help screen by wiring its guide switch and buttons to HelpViewModel, opening a video
 * through the YouTube app with a browser fallback, and turning phone numbers in a text view into
 * tappable tel: links. setupBinding calls the base setup first, then sets the title through
 * toolbarType and attaches every listener to the binding.
 */
package ru.zenlelix.topcontrol.ui.help.views

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.text.method.LinkMovementMethod
import android.text.util.Linkify
import android.util.Patterns
import ru.zenlelix.topcontrol.R
import ru.zenlelix.topcontrol.databinding.FragmentHelpBinding
import ru.zenlelix.topcontrol.ui.common.fragments.BaseToolbarFragment
import ru.zenlelix.topcontrol.ui.common.view.ToolbarType
import ru.zenlelix.topcontrol.ui.help.viewmodels.HelpViewModel

class HelpFragment : BaseToolbarFragment<HelpViewModel, FragmentHelpBinding>() {
    override fun getToolbar() = binding.toolbar.tb

    override fun setupToolbar(toolbarType: ToolbarType) {
        // Ignores the toolbarType passed in and builds one with the menu icon instead; activity!!
        // throws if the fragment is not attached.
        super.setupToolbar(ToolbarType(activity!!,
                navigationIcon = R.drawable.ic_navigation_menu))
    }

    override fun getLayoutId() = R.layout.fragment_help

    override fun setupBinding() {
        super.setupBinding()
        toolbarType.title.value = getString(R.string.menu_help)
        binding.guideSwitch.setOnCheckedChangeListener { _, isChecked -> viewModel.changeGuideState(isChecked) }
        binding.buttonVideo.setOnClickListener {
            // Builds a vnd.youtube: URI from the v query parameter of YOUTUBE_LINK, so an
            // installed app can open the video directly instead of a web page.
            val appIntent = Intent(Intent.ACTION_VIEW,
                    Uri.parse(YOUTUBE_SCHEME + Uri.parse(YOUTUBE_LINK).getQueryParameter("v")))
            try {
                startActivity(appIntent)
            } catch (e: ActivityNotFoundException) {
                try {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(YOUTUBE_LINK)))
                } catch (ignored: ActivityNotFoundException) {
                }
            }
        }
        binding.buttonTests.setOnClickListener { viewModel.onClickedTests() }
        binding.buttonHelpReport.setOnClickListener { viewModel.onClickedHelpReport() }
        binding.support.setOnClickListener { viewModel.onClickedSupportIssues() }
        // Rewrites phone-number matches in helpPhone as tel: links, using the platform filters
        // that skip runs with too few digits and keep only the number's digits in the URI.
        Linkify.addLinks(binding.helpPhone,
                Patterns.PHONE,
                PHONE_SCHEME,
                Linkify.sPhoneNumberMatchFilter,
                Linkify.sPhoneNumberTransformFilter)
        // Without LinkMovementMethod the links are drawn but taps on them do nothing.
        binding.helpPhone.movementMethod = LinkMovementMethod.getInstance()
    }

    companion object {
        private const val YOUTUBE_LINK = "https://www.youtube.com/watch?v=gq5lLbpzrgY&feature=youtu.be"
        private const val YOUTUBE_SCHEME = "vnd.youtube:"
        private const val PHONE_SCHEME = "tel:"
    }
}
