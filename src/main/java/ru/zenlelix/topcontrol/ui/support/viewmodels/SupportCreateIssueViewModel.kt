/*
 * Keeps the state of a support issue form: project and topic choices, user info, posting flags and
 * attached image URIs, exposed as LiveData and an observable list. Each load, send and draft save
 * goes through the interactor inside subNoLoading, and results come back through postValue.
 * createIssue raises the in-progress flag and sends the form with the selected images. When the
 * form came from a draft, createIssue removes that draft before signalling issuePosted. clear
 * resets all of this so one instance can serve a fresh form.
 */
package ru.zenlelix.topcontrol.ui.support.viewmodels

import android.content.Context
import android.net.Uri
import androidx.core.os.bundleOf
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import androidx.lifecycle.MutableLiveData
import java.net.UnknownHostException
import javax.inject.Inject
import ru.zenlelix.topcontrol.buissness.support.ISupportInteractor
import ru.zenlelix.topcontrol.data.models.login.AgentData
import ru.zenlelix.topcontrol.data.models.support.AttachmentData
import ru.zenlelix.topcontrol.data.repositories.room.support.models.SupportProject
import ru.zenlelix.topcontrol.data.repositories.room.support.models.SupportTopic
import ru.zenlelix.topcontrol.toothpick.support.SupportModule
import ru.zenlelix.topcontrol.ui.common.viewmodels.BaseLifecycleViewModel
import toothpick.config.Module

class SupportCreateIssueViewModel : BaseLifecycleViewModel() {

    val projects = MutableLiveData<List<SupportProject>>()
    val topics = MutableLiveData<List<SupportTopic>>()
    val userInfo = MutableLiveData<AgentData>()
    val issuePosted = MutableLiveData<Boolean>()
    val issueCreatingInProgress = MutableLiveData<Boolean>()
    /**
     * Shared by sending, draft saving and the gallery; as an ObservableArrayList it notifies bound
     * views on each add or removal.
     */
    val selectedImages: ObservableList<Uri> = ObservableArrayList<Uri>()

    /**
     * Set by the member injector from the scope; being lateinit, any call that reaches it before
     * injection throws.
     */
    @Inject
    protected lateinit var interactor: ISupportInteractor

    override fun getModule(): Module = SupportModule()

    /**
     * Uses setValue rather than postValue, so it must run on the main thread; issuePosted and the
     * progress flag go back to false, not null.
     */
    fun clear() {
        selectedImages.clear()
        topics.value = null
        projects.value = null
        issuePosted.value = false
        issueCreatingInProgress.value = false
        errorLiveData.value = null
        userInfo.value = null
    }

    fun createIssue(
        context: Context,
        id: Int?,
        supportProjectId: Int,
        supportTopicId: Int,
        supportProjectName: String,
        supportTopicName: String,
        email: String?,
        phoneNumber: String?,
        description: String?,
        telegram: String?
    ) {
        issueCreatingInProgress.postValue(true)
        // A null description is sent as an empty string, and the live selectedImages list is
        // passed, whereas saveDraft passes a copy.
        subNoLoading(
            interactor.createIssue(
                context,
                id,
                supportProjectId,
                supportTopicId,
                supportProjectName,
                supportTopicName,
                email,
                phoneNumber,
                description ?: "",
                telegram,
                selectedImages,
                // An unsent form keeps its draft when it is left (onDestroy), so none is saved here
                false
            ),
            {
                // The send is over before it is reported as posted, so the form may leave
                issueCreatingInProgress.postValue(false)
                // An issue created from a draft removes that draft before being reported as posted
                if (id == null) {
                    issuePosted.postValue(true)
                } else
                    subNoLoading(
                        interactor.removeDraftSupportIssues(id),
                        {
                            issuePosted.postValue(true)
                        }
                    )

            },
            {
                // The progress flag is cleared on failure too, so the form is not left blocked,
                // before the error is reported.
                issueCreatingInProgress.postValue(false)
                errorLiveData.postValue(it)
                // Leave the screen on network failures or errors without a message
                if (it.cause is UnknownHostException || it.message == null)
                    goBack()
            },
            false
        )
    }


    /**
     * A null projectId loads every topic, otherwise interactor.getTopics(projectId) is used;
     * either way entries with a deletedAt value are dropped and duplicates removed, so [A, A, B
     * deleted] posts [A].
     */
    fun getTopics(projectId: Int? = null) {
        if (projectId == null) {
            subNoLoading(
                interactor.getTopics(),
                {
                    topics.postValue(it.filter { it.deletedAt == null }.distinct())
                }
            )
        } else {
            subNoLoading(
                interactor.getTopics(projectId),
                {
                    topics.postValue(it.filter { it.deletedAt == null }.distinct())
                }
            )
        }
    }

    /**
     * Same shape as getTopics: a non-null topicId goes to interactor.getProjects(topicId), and
     * deleted or duplicate projects are filtered out.
     */
    fun getProjects(topicId: Int? = null) {
        if (topicId == null) {
            subNoLoading(
                interactor.getProjects(),
                {
                    projects.postValue(it.filter { it.deletedAt == null }.distinct())
                }
            )
        } else {
            subNoLoading(
                interactor.getProjects(topicId),
                {
                    projects.postValue(it.filter { it.deletedAt == null }.distinct())
                }
            )
        }
    }

    fun saveDraft(
        context: Context,
        id: Int?,
        supportProjectId: Int,
        supportTopicId: Int,
        supportProjectName: String,
        supportTopicName: String,
        email: String?,
        phoneNumber: String?,
        description: String?,
        telegram: String?
    ) {
        // toList passes a snapshot of the images, and the empty success handler means nothing is
        // posted after saving.
        subNoLoading(
            interactor.saveDraft(
                context,
                id,
                supportProjectId,
                supportTopicId,
                supportProjectName,
                supportTopicName,
                email,
                phoneNumber,
                description,
                telegram,
                selectedImages.toList()
            )
        ) { }
    }

    fun getUserData() {
        userInfo.postValue(interactor.getUserInfo())
    }


    fun addImages(uri: List<Uri>) {
        selectedImages.addAll(uri)
    }

    fun removeImage(pos: Int) {
        // pos must lie in 0 until the list size, or removeAt throws IndexOutOfBoundsException.
        selectedImages.removeAt(pos)
    }

    fun goToGallery(context: Context, pos: Int) {
        // Each URI gets the MIME type its ContentResolver reports, which is null when the type is
        // unknown.
        val attachments = selectedImages.map {
            AttachmentData(
                uri = it, type = context.contentResolver.getType(it)
            )
        }

        // SELECTED is the index into attachments, which keep the order of selectedImages.
        router.navigateTo(
            "GALLERY",
            bundleOf(
                Pair("ATTACHMENTS_LIST", attachments),
                Pair("SELECTED", pos)
            )
        )
    }
}
