/*
 * Builds a support-request form where the user picks a project and a topic, describes the problem,
 * optionally gives an email, phone and messaging handle, and attaches images or videos.
 * setupBinding wires the listeners, restores a passed-in draft and asks the view model for topics,
 * projects and user data. setupUi then observes the resulting live data to fill the spinners,
 * prefill the email and toggle the send button while a request runs. Sending and draft saving both
 * go through allFieldsIsValid and read the same widgets. On destroy, an unsent but valid form is
 * saved as a draft before the view model is cleared.
 */
package ru.zenlelix.topcontrol.ui.support

import android.Manifest
import android.app.Activity.RESULT_OK
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.redmadrobot.inputmask.MaskedTextChangedListener
import java.lang.reflect.InvocationTargetException
import permissions.dispatcher.NeedsPermission
import permissions.dispatcher.RuntimePermissions
import ru.zenlelix.topcontrol.R
import ru.zenlelix.topcontrol.data.models.login.AgentData
import ru.zenlelix.topcontrol.data.models.support.SupportIssue
import ru.zenlelix.topcontrol.data.repositories.room.support.models.SupportProject
import ru.zenlelix.topcontrol.data.repositories.room.support.models.SupportTopic
import ru.zenlelix.topcontrol.databinding.FragmentCreateIssueBinding
import ru.zenlelix.topcontrol.ui.common.adapters.BaseObservableAdapter
import ru.zenlelix.topcontrol.ui.common.fragments.BaseToolbarFragment
import ru.zenlelix.topcontrol.ui.common.view.WrapContentLinearLayoutManager
import ru.zenlelix.topcontrol.ui.support.viewmodels.SupportCreateIssueViewModel
import ru.zenlelix.topcontrol.utils.ui.ItemClickSupport
import androidx.databinding.ViewDataBinding

/**
 * PermissionsDispatcher processes this annotation to generate the permission-check helpers used
 * for openImageSelector.
 */
@RuntimePermissions
class SupportCreateIssueFragment :
    BaseToolbarFragment<SupportCreateIssueViewModel, FragmentCreateIssueBinding>() {

    override fun getLayoutId(): Int = R.layout.fragment_create_issue
    override fun getToolbar(): Toolbar = binding.toolbar.tb

    /**
     * The phone mask listener keeps this up to date and allFieldsIsValid reads it; it is true only
     * when every mandatory slot of PHONE_MASK is filled.
     */
    var isPhoneMaskFilled = false
    /**
     * Holds the draft passed through arguments, or null for a new issue. Its id is forwarded on
     * send and save, and its project, topic and email guide the prefilled values.
     */
    private var issue: SupportIssue? = null

    companion object {

        /**
         * Id of the empty placeholder item inserted at index 0 of both spinners; validation treats
         * it as nothing chosen.
         */
        const val DEFAULT_ID = -1
        const val ISSUE = "ISSUE"
        /**
         * onActivityResult matches this code to recognise the picker's result.
         */
        const val PICK_VIDEO_OR_IMAGE_REQUEST_CODE: Int = 15
        /**
         * Minimum number of characters in the description: 14 fails and 15 passes.
         */
        const val MIN_DESCRIPTION_LENGTH = 15
        const val PHONE_MASK = "+7 [000] [0000000]"

        /**
         * Passing null gives a blank form; a non-null issue is read back in setupBinding under the
         * ISSUE key.
         */
        fun newInstance(issue: SupportIssue?) = SupportCreateIssueFragment().apply {
            arguments = bundleOf(ISSUE to issue)
        }
    }

    override fun setupBinding() {
        super.setupBinding()
        // Must run before the code below, since the listeners and the prefilling read this field.
        issue = arguments?.getSerializable(ISSUE) as SupportIssue?

        toolbarType.title.value = activity?.getString(R.string.support_issue)

        // The topic spinner stays disabled until a real project is selected in the project
        // spinner's listener.
        binding.spinnerTheme.isEnabled = false

        binding.btnCreate.setOnClickListener {
            if (allFieldsIsValid())
                // Runs only after validation passes, so both spinners hold non-placeholder items.
                // The non-null casts need both spinners to already have adapters.
                viewModel.createIssue(
                    context = requireContext(),
                    id = issue?.id,
                    supportProjectId = (binding.spinnerProject.selectedItem as SupportProject).id,
                    supportTopicId = (binding.spinnerTheme.selectedItem as SupportTopic).id,
                    supportProjectName = (binding.spinnerProject.selectedItem as SupportProject).name.orEmpty(),
                    supportTopicName = (binding.spinnerTheme.selectedItem as SupportTopic).name.orEmpty(),
                    email = binding.editEmail.text.toString(),
                    phoneNumber = binding.editPhone.text.toString(),
                    description = binding.editWhatHappened.text.toString(),
                    telegram = binding.editTelegram.text.toString()
                )
        }

        binding.ivAddImage.setOnClickListener {
            // Generated by PermissionsDispatcher: it asks for the storage permissions and calls
            // openImageSelector once they are granted.
            openImageSelectorWithPermissionCheck()
        }

        binding.rvImages.apply {
            val layoutManager = WrapContentLinearLayoutManager(context).apply {
                orientation = RecyclerView.HORIZONTAL
            }
            setLayoutManager(layoutManager)
            // The adapter observes viewModel.selectedImages, so adding or removing images there
            // updates the strip.
            adapter = BaseObservableAdapter<_, ViewDataBinding>(viewModel.selectedImages, R.layout.item_image)
        }.let { ItemClickSupport.addTo(it) }.setOnChildClickListener(R.id.iv_remove) { _, position, _ ->
            viewModel.removeImage(position)
            // Returning true consumes the click on the remove icon.
            true
        }

        // Tapping an image opens the gallery at that position.
        ItemClickSupport.addTo(binding.rvImages).setOnItemClickListener { _, position, _ ->
            viewModel.goToGallery(requireContext(), position)
        }

        MaskedTextChangedListener.installOn(
                editText = binding.editPhone,
                primaryFormat = PHONE_MASK,
                valueListener = object : MaskedTextChangedListener.ValueListener {
                    override fun onTextChanged(
                            maskFilled: Boolean,
                            extractedValue: String,
                            formattedValue: String
                    ) {
                        // maskFilled becomes true only once all mandatory slots are filled, so a
                        // partly typed number fails validation.
                        isPhoneMaskFilled = maskFilled
                    }
                }
        )

        issue?.let { supportIssue ->
            binding.editWhatHappened.setText(supportIssue.description)

            // Stored attachment strings are parsed back into Uris and re-added, so the draft's
            // images reappear.
            supportIssue.localAttachments?.map { attachment -> Uri.parse(attachment) }
                    ?.let { viewModel.addImages(it) }

            binding.editEmail.setText(supportIssue.email)
            if (!supportIssue.phoneNumber.isNullOrEmpty())
                // Only a non-empty number is written, so a draft without one leaves the field
                // untouched.
                binding.editPhone.setText(supportIssue.phoneNumber)
            binding.editTelegram.setText(supportIssue.telegram)

            // Selects the draft's topic if the spinner already has items. With no adapter the
            // count is 0 and the loop does nothing; setTopicSpinner repeats the match once topics
            // arrive.
            for (i in 0 until binding.spinnerTheme.count) {
                if ((binding.spinnerTheme.adapter.getItem(i) as SupportTopic).id == supportIssue.supportTopicId)
                    binding.spinnerTheme.setSelection(i)
            }

        }

        // These loads answer through the live data observed in setupUi.
        viewModel.getTopics()
        viewModel.getProjects()
        viewModel.getUserData()
    }

    override fun setupUi() {
        super.setupUi()

        sub(viewModel.projects) {
            // Keeps the first item per id and drops items with a non-null deletedAt. For ids 1, 1
            // and 2 with 2 deleted, only the first 1 remains. A null list leaves the spinner
            // unchanged.
            setProjectSpinner(it?.distinctBy { it.id }?.filter { it.deletedAt == null }?.toMutableList())
        }

        sub(viewModel.topics) {
            setTopicSpinner(it?.distinctBy { it.id }?.filter { it.deletedAt == null }?.toMutableList())
        }

        sub(viewModel.issuePosted) {
            // A null or false value is ignored; only a confirmed post shows the message and closes
            // the form.
            if (it == true) {
                showMessageSnackbar(getString(R.string.support_issue_was_sent))
                goBack()
            }
        }

        sub(viewModel.userInfo) {
            it?.let { userData -> setUserData(userData) }
        }

        sub(viewModel.errorLiveData) {
            // Any error re-enables the button so the user can retry.
            setBtnCreateState(true)
        }

        sub(viewModel.issueCreatingInProgress) {
            // A null progress value counts as idle, so the button starts enabled.
            setBtnCreateState(it != true)
        }
    }

    /**
     * When enabled, the button shows the send label. When disabled, it greys the button, clears
     * its text and shows the progress bar in its place.
     */
    private fun setBtnCreateState(enabled: Boolean) {
        binding.btnCreate.isEnabled = enabled
        if (enabled) {
            binding.btnCreate.setBackgroundColor(
                    ContextCompat.getColor(
                            requireContext(),
                            R.color.colorPrimaryDark
                    )
            )
            binding.btnCreate.text = getString(R.string.support_issue_send)
            binding.progressBar.visibility = View.GONE
        } else {
            binding.btnCreate.setBackgroundColor(
                    ContextCompat.getColor(
                            requireContext(),
                            R.color.gray
                    )
            )
            binding.btnCreate.text = ""
            binding.progressBar.visibility = View.VISIBLE
        }
    }

    private fun setUserData(userData: AgentData) {
        // Prefills the account email only when the draft has none, so an email saved in a draft is
        // kept.
        if (issue?.email.isNullOrEmpty())
            binding.editEmail.setText(userData.email)
        binding.tvDetails.text = getConfigInfo(userData.id)
    }

    private fun setTopicSpinner(items: MutableList<SupportTopic>?) {
        items?.let { topics ->
            binding.spinnerTheme.apply {
                // Read before the adapter is replaced, so a topic chosen before a reload can be
                // reselected. It is null before the first adapter is set.
                val selectedTopic = selectedItem as SupportTopic?
                topics.add(0, SupportTopic(DEFAULT_ID, "", 0, null))
                adapter = ArrayAdapter<SupportTopic>(
                    requireContext(),
                    android.R.layout.simple_spinner_dropdown_item,
                    topics
                )
                val oldTopic = topics.firstOrNull { issue != null && it.id == issue?.supportTopicId }
                // The current choice wins over the draft's topic. Both lookups rely on
                // SupportTopic equality through contains and indexOf.
                if (selectedTopic != null && topics.contains(selectedTopic)) {
                    setSelection(topics.indexOf(selectedTopic))
                } else if (oldTopic != null && topics.contains(oldTopic)) {
                    setSelection(topics.indexOf(oldTopic))
                }
            }
        }
    }

    private fun setProjectSpinner(items: MutableList<SupportProject>?) {
        items?.let { projects ->
            binding.spinnerProject.apply {
                // Uses the same placeholder as the topic spinner. Each new project list also
                // replaces the selection listener below.
                projects.add(0, SupportProject(DEFAULT_ID, "", 0, null))
                adapter =
                    ArrayAdapter<SupportProject>(
                        requireContext(),
                        android.R.layout.simple_spinner_dropdown_item,
                        projects
                    )

                onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                    override fun onNothingSelected(p0: AdapterView<*>?) {
                    }

                    override fun onItemSelected(p0: AdapterView<*>?, p1: View?, p2: Int, p3: Long) {
                        val projectId = (p0?.selectedItem as SupportProject?)?.id
                        // A real project, or a missing selection, enables the topic spinner and
                        // reloads topics for that project id. The placeholder disables it and
                        // resets it to its own placeholder.
                        if (projectId == null || projectId != DEFAULT_ID) {
                            binding.spinnerTheme.isEnabled = true
                            viewModel.getTopics(projectId = projectId)
                        } else {
                            binding.spinnerTheme.isEnabled = false
                            binding.spinnerTheme.setSelection(0)
                        }
                    }
                }

                // Restores the draft's project. For a new issue nothing beyond the placeholder is
                // selected.
                val oldProject = projects.firstOrNull { issue != null && it.id == issue?.supportProjectId }
                if (oldProject != null)
                    setSelection(projects.indexOf(oldProject))
            }
        }
    }

    /**
     * Fills the details text with a fixed build string, the platform line, the device model and
     * the user id. The platform line is the MIUI prefix followed by the Android release, so with
     * an empty prefix only the release remains.
     */
    private fun getConfigInfo(userId: Int) = getString(
            R.string.support_issue_details,
            "2.5.7027",
            getString(
                    R.string.support_issue_platform,
                    getMIUIVersion() + Build.VERSION.RELEASE.toString()
            ),
            Build.MODEL,
            userId.toString()
    )

    // Reads the MIUI version from the hidden SystemProperties class via reflection
    private fun getMIUIVersion(): String {
        // Stays empty if any caught reflection call fails, because it is appended to only after
        // both reads succeed.
        var version = ""
        try {
            val c = Class.forName("android.os.SystemProperties")
            val get = c.getMethod("get", String::class.java)
            // get is static, so the object passed to invoke is not used as an instance.
            val versionCode = get.invoke(c, "ro.miui.ui.version.code") as String
            val versionName = get.invoke(c, "ro.miui.ui.version.name") as String
            // With name N and code C this yields "N C". If both are empty, trim gives an empty
            // string and no prefix is added.
            version += "$versionName $versionCode".trim()
        } catch (e: ClassNotFoundException) {
            e.printStackTrace()
        } catch (e: NoSuchMethodException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        } catch (e: InvocationTargetException) {
            e.printStackTrace()
        }

        // The trailing slash separates the MIUI part from the Android release in getConfigInfo.
        return if (version.isNotEmpty()) "$version/" else ""
    }

    /**
     * Checks run in order and stop at the first failure, so at most one message is shown. Passing
     * false checks silently, as onDestroy does.
     */
    private fun allFieldsIsValid(showMessage: Boolean = true): Boolean {
        if ((binding.spinnerProject.selectedItem as SupportProject).id == DEFAULT_ID) {
            if (showMessage) showMessageSnackbar(getString(R.string.support_issue_choose_project))
            return false
        }

        if ((binding.spinnerTheme.selectedItem as SupportTopic).id == DEFAULT_ID) {
            if (showMessage) showMessageSnackbar(getString(R.string.support_issue_choose_theme))
            return false
        }

        // Elvis binds tighter than <, so null text counts as length 0 and fails.
        if (binding.editWhatHappened.text?.length ?: 0 < MIN_DESCRIPTION_LENGTH) {
            if (showMessage) showMessageSnackbar(getString(R.string.support_issue_enter_desc))
            return false
        }

        // Email is optional: an empty field passes, but a non-empty one must match the platform
        // email pattern.
        if (!binding.editEmail.text.isNullOrEmpty() && !android.util.Patterns.EMAIL_ADDRESS.matcher(
                        binding.editEmail.text ?: ""
                ).matches()
        ) {
            if (showMessage) showMessageSnackbar(getString(R.string.support_issue_email_wrong))
            return false
        }

        // Phone is optional too; only a non-empty field must have its mask filled.
        if ((binding.editPhone.text ?: "").isNotEmpty()) {
            if (!isPhoneMaskFilled) {
                if (showMessage) showMessageSnackbar(getString(R.string.support_issue_phone_wrong))
                return false
            }
        }

        return true
    }

    @NeedsPermission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    fun openImageSelector() {
        // Before KitKat a plain GET_CONTENT intent is used. From KitKat on, ACTION_OPEN_DOCUMENT
        // with EXTRA_MIME_TYPES widens the base image type to include videos.
        val intent = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            Intent(Intent.ACTION_GET_CONTENT).apply {
                type = "image/* video/*"
            }
        } else {
            Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
                addCategory(Intent.CATEGORY_OPENABLE)
                type = "image/*"
                putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/*", "video/*"))
            }
        }

        startActivityForResult(
                Intent.createChooser(
                        intent, getString(R.string.support_issue_select_image)
                ), PICK_VIDEO_OR_IMAGE_REQUEST_CODE
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == RESULT_OK && requestCode == PICK_VIDEO_OR_IMAGE_REQUEST_CODE && data != null) {
            // A multi-selection arrives in clipData; for three picked files, count is 3 and each
            // Uri is collected.
            val count = data.clipData?.itemCount ?: 0
            val uriList = arrayListOf<Uri>()
            for (i in 0 until count) {
                data.clipData?.getItemAt(i)?.uri?.let {
                    uriList.add(it)
                }
            }
            // When clipData is absent or empty, count is 0 and the single Uri in data.data is used
            // instead.
            if (count == 0)
                data.data?.let {
                    uriList.add(it)
                }
            filesSelected(uriList)
        }

        // Called for every result, so the base class still sees requests this fragment ignores.
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Two-argument overload generated by PermissionsDispatcher; it dispatches the result so
        // that openImageSelector runs when the permissions were granted.
        onRequestPermissionsResult(requestCode, grantResults)
    }

    private fun filesSelected(uris: List<Uri>) {
        viewModel.addImages(uris)
    }

    override fun onDestroy() {
        if (viewModel.issuePosted.value != true) {
            // A draft is saved only if the issue was not posted, the fields pass silent validation
            // and no send is running (a form never sent has a null progress value).
            if (allFieldsIsValid(false) && viewModel.issueCreatingInProgress.value != true) {
                viewModel.saveDraft(context = requireContext(),
                                    id = issue?.id,
                                    supportProjectId = (binding.spinnerProject.selectedItem as SupportProject).id,
                                    supportTopicId = (binding.spinnerTheme.selectedItem as SupportTopic).id,
                                    supportProjectName = (binding.spinnerProject.selectedItem as SupportProject).name.orEmpty(),
                                    supportTopicName = (binding.spinnerTheme.selectedItem as SupportTopic).name.orEmpty(),
                                    email = binding.editEmail.text.toString(),
                                    phoneNumber = binding.editPhone.text.toString(),
                                    description = binding.editWhatHappened.text.toString(),
                                    telegram = binding.editTelegram.text.toString()
                )
            }
        }
        // Runs after the draft call, so the view model is reset only once saveDraft has been
        // invoked.
        viewModel.clear()
        super.onDestroy()
    }

    override fun goBack(): Boolean {
        // Back navigation is refused while a send is in progress, returning false instead of
        // leaving.
        return if (viewModel.issueCreatingInProgress.value == true) {
            false
        } else {
            super.goBack()
        }
    }
}
