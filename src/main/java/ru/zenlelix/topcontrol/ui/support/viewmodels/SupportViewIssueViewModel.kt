/*
 * Loads one support issue by id, merges it with the list's copy and publishes it through three
 * holders: the issue LiveData and the observable lists of history steps and attachments. Both
 * lists are filled with update before the issue is set, and clear empties all three. goToGallery
 * passes the attachment list to the gallery screen.
 */
package ru.zenlelix.topcontrol.ui.support.viewmodels

import android.content.Context
import android.net.Uri
import android.webkit.MimeTypeMap
import androidx.core.os.bundleOf
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import androidx.lifecycle.MutableLiveData
import javax.inject.Inject
import ru.zenlelix.topcontrol.buissness.support.ISupportInteractor
import ru.zenlelix.topcontrol.data.models.support.AttachmentData
import ru.zenlelix.topcontrol.data.models.support.IssueChange
import ru.zenlelix.topcontrol.data.models.support.SupportIssue
import ru.zenlelix.topcontrol.toothpick.support.SupportModule
import ru.zenlelix.topcontrol.ui.common.viewmodels.BaseLifecycleViewModel
import ru.zenlelix.topcontrol.utils.update
import toothpick.config.Module

/**
 * One support issue as the server has it now: its history (numbered, the last step marked) and its
 * attachments (server files and the local ones it was sent with).
 */
class SupportViewIssueViewModel : BaseLifecycleViewModel() {

    val issue = MutableLiveData<SupportIssue?>()
    val issueChanges: ObservableList<IssueChange> = ObservableArrayList<IssueChange>()
    val attachments: ObservableList<AttachmentData> = ObservableArrayList<AttachmentData>()

    @Inject
    protected lateinit var interactor: ISupportInteractor

    /**
     * Null when the interactor has no user info.
     */
    val userId: Int?
        get() = interactor.getUserInfo()?.id

    override fun getModule(): Module = SupportModule()

    fun clear() {
        issue.value = null
        issueChanges.clear()
        attachments.clear()
    }

    /**
     * The project and topic names and the local attachments are those of the list's issue, since the
     * server sends only ids and its own files.
     */
    fun getIssue(issue: SupportIssue, context: Context) {
        sub(interactor.getIssue(issue.id)) { serverIssue ->
            val parsed = serverIssue.parse(null)
            // copy carries only primary-constructor properties, so attachments and
            // serverIssueChanges are set again from parsed.
            val loaded = parsed.copy(projectName = issue.projectName, topicName = issue.topicName,
                localAttachments = issue.localAttachments).apply {
                attachments = parsed.attachments
                serverIssueChanges = parsed.serverIssueChanges
            }
            val changes = loaded.serverIssueChanges.orEmpty()
            issueChanges.update(changes.mapIndexed { i, change ->
                change.parse().apply {
                    // Example: three changes are numbered "1", "2" and "3", and only the third has
                    // isLast; an empty history gives an empty list.
                    index = (i + 1).toString()
                    isLast = i == changes.lastIndex
                }
            })
            // Server attachments come first and local ones after; a position given to goToGallery
            // indexes this combined order.
            attachments.update(
                loaded.attachments.orEmpty().map {
                    // The MIME type comes from the url's extension and is null when there is none
                    // or it is unknown.
                    AttachmentData(url = it.url, type = MimeTypeMap.getSingleton()
                        .getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(it.url)))
                } + loaded.localAttachments.orEmpty().map { Uri.parse(it) }.map {
                    AttachmentData(uri = it, type = context.contentResolver.getType(it))
                }
            )
            this.issue.value = loaded
        }
    }

    fun goToGallery(pos: Int) {
        // A new ArrayList is copied from attachments, so later list changes do not reach the
        // bundle.
        router.navigateTo(
            "GALLERY",
            bundleOf(
                Pair("ATTACHMENTS_LIST", ArrayList(attachments)),
                Pair("SELECTED", pos)
            )
        )
    }
}
