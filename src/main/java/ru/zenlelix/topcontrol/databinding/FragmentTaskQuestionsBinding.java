/*
 * Declares the base binding type for the fragment_task_questions layout: its view fields, an
 * included toolbar binding, and two bindable variables, a TaskProgressViewModel and a ToolbarType.
 * A concrete subclass implements the two setters. The static inflate and bind methods create or
 * attach instances through the data-binding library's default component or a given one.
 */
package ru.zenlelix.topcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ru.zenlelix.topcontrol.R;
import ru.zenlelix.topcontrol.ui.common.view.ToolbarType;
import ru.zenlelix.topcontrol.ui.task_progress.viewmodels.TaskProgressViewModel;

public abstract class FragmentTaskQuestionsBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout buttonSend;
    @NonNull
    public final ProgressBar progressbar;
    @NonNull
    public final RecyclerView rv;
    @NonNull
    public final RecyclerView rvGrid;
    @NonNull
    public final TextView taskCardExecuteButton;
    @NonNull
    public final ToolbarBinding toolbar;
    /**
     * Readable through getViewmodel. It is written only by the subclass's setViewmodel.
     */
    @Bindable
    protected TaskProgressViewModel mViewmodel;
    @Bindable
    protected ToolbarType mToolbarType;
    /**
     * The view arguments arrive already looked up and cast by the concrete subclass, in this fixed
     * order.
     */
    protected FragmentTaskQuestionsBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , @NonNull FrameLayout buttonSend
        , @NonNull ProgressBar progressbar
        , @NonNull RecyclerView rv
        , @NonNull RecyclerView rvGrid
        , @NonNull TextView taskCardExecuteButton
        , @NonNull ToolbarBinding toolbar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonSend = buttonSend;
        this.progressbar = progressbar;
        this.rv = rv;
        this.rvGrid = rvGrid;
        this.taskCardExecuteButton = taskCardExecuteButton;
        this.toolbar = toolbar;
        // Registers the included toolbar binding as a child, so it takes part in this binding's
        // lifecycle and pending-binding work.
        setContainedBinding(this.toolbar);
    }
    /**
     * Abstract, so the subclass that holds the dirty-flag logic decides how setting the view model
     * schedules a rebind.
     */
    public abstract void setViewmodel(@Nullable TaskProgressViewModel viewmodel);
    @Nullable
    public TaskProgressViewModel getViewmodel() {
        return mViewmodel;
    }
    public abstract void setToolbarType(@Nullable ToolbarType toolbarType);
    @Nullable
    public ToolbarType getToolbarType() {
        return mToolbarType;
    }
    @NonNull
    public static FragmentTaskQuestionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with the default component, and with the given
        // parent used as the root and attach flag.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentTaskQuestionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentTaskQuestionsBinding>inflateInternal(inflater, R.layout.fragment_task_questions, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentTaskQuestionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentTaskQuestionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent and without attaching, so the caller must add the root view
        // itself.
        return ViewDataBinding.<FragmentTaskQuestionsBinding>inflateInternal(inflater, R.layout.fragment_task_questions, null, false, component);
    }
    public static FragmentTaskQuestionsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentTaskQuestionsBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view of this layout. The cast assumes the view came from
        // fragment_task_questions.
        return (FragmentTaskQuestionsBinding)bind(component, view, R.layout.fragment_task_questions);
    }
}
