/*
 * Shows a task's question chains and lets the user send answers, upload backups and request paper
 * templates, all through TaskProgressViewModel. Both recycler views, a vertical list and a
 * three-column grid, read the same viewModel.chains collection. Each network action runs through
 * sub or subNoHistory, and its callback picks a dialog from the returned value. While any request
 * is in progress the whole screen is disabled by TopUtils. It is re-enabled when progress ends or
 * when an error arrives. onResume asks the view model to refresh the chains and check them every
 * time the fragment comes back to the foreground.
 */
package ru.zenlelix.topcontrol.ui.task_progress.views

import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import java.util.ConcurrentModificationException

import ru.zenlelix.topcontrol.R
import ru.zenlelix.topcontrol.data.models.task.ChainItem
import ru.zenlelix.topcontrol.data.services.ReadyToSendCompletedTasksService
import ru.zenlelix.topcontrol.databinding.FragmentTaskQuestionsBinding
import ru.zenlelix.topcontrol.ui.common.adapters.BaseObservableAdapter
import ru.zenlelix.topcontrol.ui.common.fragments.BaseToolbarFragment
import ru.zenlelix.topcontrol.ui.common.view.WrapContentLinearLayoutManager
import ru.zenlelix.topcontrol.ui.task_progress.viewmodels.TaskProgressViewModel
import ru.zenlelix.topcontrol.ui.task_progress.views.adapters.ChainsBindingAdapter
import ru.zenlelix.topcontrol.utils.Dialogs
import ru.zenlelix.topcontrol.utils.FileUtils
import ru.zenlelix.topcontrol.utils.ui.ItemClickSupport
import ru.zenlelix.topcontrol.utils.ui.TopUtils
import androidx.databinding.ViewDataBinding

/**
 * The generic arguments tie the base class's viewModel and binding properties to
 * TaskProgressViewModel and FragmentTaskQuestionsBinding, which every method here uses.
 */
class TaskQuestionsFragment :
    BaseToolbarFragment<TaskProgressViewModel, FragmentTaskQuestionsBinding>() {

    override fun getToolbar(): Toolbar = binding.toolbar.tb

    override fun getLayoutId(): Int = R.layout.fragment_task_questions

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registers the fragment for the options menu, which the toolbar items added in
        // setupBinding go with.
        setHasOptionsMenu(true)
    }

    override fun setupBinding() {
        super.setupBinding()
        binding.buttonSend.setOnClickListener {
            if (!viewModel.isTrackRecording()) {
                // The callback branches on taskId: null shows nothing, any value above -1 shows
                // the success dialog, -2 stays silent, and any other negative value, such as -1,
                // shows the no-connection dialog. For example, 57 puts "57" into the success
                // title.
                sub(viewModel.sendAnswers()) { taskId ->
                    if (taskId != null) {
                        if (taskId > -1) {
                            AlertDialog.Builder(requireActivity()).setTitle(
                                getString(
                                    R.string.task_success_sending_message_text,
                                    taskId.toString()
                                )
                            )
                                .setCancelable(false)
                                .setPositiveButton(
                                    R.string.text_dialog_ok
                                ) { di, i ->
                                    FileUtils.deleteDeleteDocumentAttachementForTaskId(taskId)

                                    val notificationManager = context?.getSystemService(
                                        Context.NOTIFICATION_SERVICE
                                    ) as NotificationManager
                                    notificationManager.cancel(ReadyToSendCompletedTasksService.READY_TO_SEND_NOTIFICATION_ID)

                                    viewModel.backTo()
                                }.create().show()
                        } else if (taskId == -2) {
                            // -2: no dialog is shown
                        } else {
                            AlertDialog.Builder(requireActivity()).setMessage(
                                "Задание невозможно отправить, нет доступа к интернету. Пожалуйста, повторите " +
                                        "отправку после подключения к сети"
                            )
                                .setCancelable(false)
                                .setPositiveButton(
                                    R.string.text_dialog_ok
                                ) { di, i ->
                                }.create().show()
                        }
                    }
                }
            } else {
                showMessageDialog("Перед завершением задания, завершите запись трека")
            }
        }

        // Existing toolbar icons are cleared first so that calling setupBinding again does not add
        // duplicate icons.
        clearToolbarItems()

        // The backup upload icon appears only for editable tasks, and network availability is
        // checked before the request is made.
        if (!viewModel.isReadOnly()) {
            addToolbarItem(R.drawable.ic_cloud_upload_black_24dp, View.OnClickListener {
                if (viewModel.isNetworkAvailable()) {
                    // The backup id returned by the request is placed in the dialog title.
                    subNoHistory(viewModel.sendBackups()) { backupId ->
                        AlertDialog.Builder(requireActivity())
                            .setTitle("Бэкап №${backupId} успешно отправлен")
                            .setCancelable(false)
                            .setPositiveButton(
                                R.string.text_dialog_ok
                            ) { di, i ->
                            }.create().show()
                    }
                } else {
                    showMessageDialog(getString(R.string.network_is_not_available))
                }

            })
        }


        // The print icon appears only when the IS_FULL_FUNCIONAL resource flag is true. A null
        // template list is shown as an empty choice dialog.
        if (resources.getBoolean(R.bool.IS_FULL_FUNCIONAL)) {
            addToolbarItem(R.drawable.ic_print_black_24dp, View.OnClickListener {
                if (viewModel.isNetworkAvailable()) {
                    subNoHistory(viewModel.getPaperTemplates()) { list ->
                        Dialogs.buildChoosePaperTemplateDialog(
                            activity as FragmentActivity,
                            list ?: emptyList()
                        ) { paperTemplateIdRespond ->
                            // -1 means no template was chosen
                            if (paperTemplateIdRespond != -1) {
                                // Only a real template id, meaning any value other than -1, is
                                // passed on to the view model.
                                viewModel.onClickedSendPaperTemplate(paperTemplateIdRespond)
                            }

                        }.show()
                    }
                } else {
                    showMessageDialog(getString(R.string.network_is_not_available))
                }
            })
        }


        toolbarType.title.value = getString(R.string.toolbar_title_task)


        val recyclerView = binding.rv

        setupRecyclerView(recyclerView)



        val rvGrid = binding.rvGrid
        setupGridRecyclerView(rvGrid)

    }

    override fun handleProgress(isProgress: Boolean) {
        super.handleProgress(isProgress)
        // Disabling the screen for the length of a request keeps the user from starting a second
        // action while the first is running.
        if (isProgress) {
            TopUtils.disableScreen(requireActivity())
        } else {
            TopUtils.enableScreen(requireActivity())
        }
    }

    override fun handleError(throwable: Throwable) {
        // Errors whose cause is a ConcurrentModificationException are dropped, without re-enabling
        // the screen and without the base class handling them.
        if (throwable.cause is ConcurrentModificationException) {
            // ignored
        } else {
            // The screen is re-enabled before the base class handles the error, so a failed
            // request does not leave the screen disabled.
            TopUtils.enableScreen(requireActivity())
            super.handleError(throwable)
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.refreshChainsAndCheckValidEx()
    }

    private fun setupRecyclerView(recyclerView: RecyclerView) {
        val layoutManager = WrapContentLinearLayoutManager(recyclerView.context)
        recyclerView.layoutManager = layoutManager
        // The list view and the grid share viewModel.chains, so a change to the chains is
        // reflected in both.
        recyclerView.adapter = ChainsBindingAdapter(viewModel.chains, viewModel)
    }

    private fun setupGridRecyclerView(recyclerView: RecyclerView) {
        val layoutManager = GridLayoutManager(recyclerView.context, 3)

        // The grid has 3 spans. A "long_puzzle" takes all 3 and so fills a whole row, while every
        // other view type takes 1. For example, puzzle, puzzle, long_puzzle, puzzle lays out as
        // two puzzles, then the long_puzzle on its own row, then a single puzzle.
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                val item: ChainItem = viewModel.chains[position]
                when (item.viewType) {
                    "puzzle" -> return 1

                    "long_puzzle" -> return 3

                    else -> return 1
                }
            }
        }

        recyclerView.layoutManager = layoutManager

        recyclerView.adapter =
            BaseObservableAdapter<_, ViewDataBinding>(viewModel.chains, R.layout.grid_item)

        // Tapping a grid cell passes its adapter position, with 0 as the second argument, to
        // onQuestionItemClicked.
        ItemClickSupport.addTo(recyclerView)
            .setOnItemClickListener { parent, position, v ->
                viewModel.onQuestionItemClicked(position, 0)
            }
    }


}
