/*
 * Keeps the support screen's issue list, in which locally saved drafts (state 0) and server issues
 * share one observable list. getIssuesFirstPart chains four requests: drafts, project topics,
 * storing those topics, then the first server page. getIssues loads further pages, using the
 * number of non-draft entries as the offset. Cancelling, sending a draft and navigation all look
 * up issues by list position, so those positions must match the rows the UI shows.
 */
package ru.zenlelix.topcontrol.ui.support.viewmodels

import android.content.Context
import android.net.Uri
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import androidx.lifecycle.MutableLiveData
import javax.inject.Inject
import ru.zenlelix.topcontrol.buissness.support.ISupportInteractor
import ru.zenlelix.topcontrol.data.models.support.SupportIssue
import ru.zenlelix.topcontrol.data.repositories.api.models.response.support.ServerSupportProjectTopics
import ru.zenlelix.topcontrol.toothpick.support.SupportModule
import ru.zenlelix.topcontrol.ui.common.viewmodels.BaseLifecycleViewModel
import ru.zenlelix.topcontrol.utils.update
import toothpick.config.Module

class SupportViewModel : BaseLifecycleViewModel() {

    companion object {
        /**
         * Default page size for both loaders.
         */
        const val ISSUES_LIMIT = 20
    }

    @Inject
    internal lateinit var interactor: ISupportInteractor

    /**
     * Set only when getIssuesFirstPart's topic request succeeds; getIssues passes it to parse as
     * it stands, so it may still be null.
     */
    var serverSupportProjectTopics: ServerSupportProjectTopics? = null

    /**
     * Read from the count field of the first item of the first server page, or 0 when that page is
     * empty.
     */
    var totalCount = 0

    override fun getModule(): Module = SupportModule()

    val issues: ObservableList<SupportIssue> = ObservableArrayList()
    val isIssuesExist = MutableLiveData<Boolean>()
    val isFistPartInProgress = MutableLiveData<Boolean>()
    val message = MutableLiveData<String>()

    fun clear() {
        issues.clear()
    }

    fun getIssuesFirstPart(limit: Int = ISSUES_LIMIT) {
        isFistPartInProgress.postValue(true)
        // Drafts are written before server issues, so they come first in the list; each batch is
        // sorted newest first by updatedAt on its own, and the two batches are not merged into one
        // order.
        subNoLoading(interactor.getDraftSupportIssues()) { draftSupportIssues ->
            if (draftSupportIssues.isNotEmpty()) {
                isIssuesExist.postValue(true)
            }
            issues.update(draftSupportIssues.sortedByDescending {
                it.updatedAt
            })
            sub(interactor.getSupportProjectTopics(), { supportProjectTopics ->
                serverSupportProjectTopics = supportProjectTopics
                // The success callback is empty, and the issues request below does not wait for
                // this call.
                subNoLoading(interactor.insertSupportProjectsTopics(supportProjectTopics)) {
                }
                sub(interactor.getIssues(limit), {
                    totalCount = it.firstOrNull()?.count ?: 0
                    issues.addAll(it.map {
                        it.parse(supportProjectTopics)
                    }.toMutableList().sortedByDescending {
                        it.updatedAt
                    })
                    // Both the success and the failure callbacks clear the progress flag, so the
                    // UI does not stay in a loading state.
                    isFistPartInProgress.postValue(false)
                    isIssuesExist.postValue(issues.isNotEmpty())
                }, {
                    errorLiveData.postValue(it)
                    isFistPartInProgress.postValue(false)
                }, showLoading = false)
            }, {
                errorLiveData.postValue(it)
                isFistPartInProgress.postValue(false)
            }, showLoading = false)
        }
    }

    /**
     * With 3 drafts and 20 server issues in the list, the offset defaults to 20.
     */
    fun getIssues(limit: Int = ISSUES_LIMIT, offset: Int = getServerIssuesCount()) {
        sub(interactor.getIssues(limit, offset), {
            issues.addAll(it.map {
                it.parse(serverSupportProjectTopics)
            }.sortedByDescending {
                it.updatedAt
            })
        }, {
            errorLiveData.postValue(it)
        }, showLoading = false)
    }

    /**
     * Drafts (state 0, stored with their own local ids) are not counted toward the paging offset.
     */
    fun getServerIssuesCount() = issues.count { issue ->
        issue.stateId != 0
    }

    fun cancelIssue(position: Int) {
        // State 0 marks a locally saved draft, which is only removed from local storage
        if (issues[position].stateId != 0) {
            // After a cancel, the first part is reloaded with a limit equal to the current server
            // count, so 40 loaded server issues give a limit of 40.
            sub(interactor.cancelIssue(issues[position].id ?: 0), {
                getIssuesFirstPart(getServerIssuesCount())
            }, {
                errorLiveData.postValue(it)
            }, showLoading = false)
        } else {
            // The row is removed only in the success callback.
            sub(interactor.removeDraftSupportIssues(issues[position].id ?: 0), {
                issues.removeAt(position)
            })
        }
    }

    fun sendSavedIssue(context: Context, position: Int, successMessage: String) {
        val issue = issues[position]
        subNoLoading(interactor.createIssue(context, issue.id, issue.supportProjectId,
                issue.supportTopicId, issue.projectName ?: "",
                issue.topicName ?: "", issue.email, issue.phoneNumber,
                issue.description ?: "", issue.telegram,
                issue.localAttachments?.map {
                    Uri.parse(it)
                } ?: emptyList(), false)) {
            subNoLoading(interactor.removeDraftSupportIssues(issue.id ?: 0), {
                // maxOf keeps the limit at 1 or more, so a list with no server issues still
                // requests one.
                getIssuesFirstPart(maxOf(getServerIssuesCount(), 1))
                message.postValue(successMessage)
            })
        }
    }

    fun getIssue(position: Int) = issues[position]

    fun onClickedCreateIssue() {
        onClickedCreateIssue(null)
    }

    /**
     * A null pos opens the create screen with no issue; otherwise the issue at that position, such
     * as a draft, is passed along.
     */
    fun onClickedCreateIssue(pos: Int? = null) {
        router.navigateTo("CREATE_SUPPORT_ISSUE", pos?.let {
            issues[it]
        })
    }

    fun onClickedGoToIssue(pos: Int) {
        router.navigateTo("VIEW_SUPPORT_ISSUE", issues[pos])
    }
}
