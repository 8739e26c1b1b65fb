/*
 * Declares the binding type for the paper-template layout. It exposes the PDF viewer view and the
 * included toolbar binding, and holds the bindable view model and toolbar type, which a concrete
 * subclass stores through the abstract setters. Static factories inflate or bind
 * R.layout.fragment_paper_template through the data-binding runtime. Callers get an instance from
 * these factories and then set the variables, and the subclass turns them into view updates.
 */
package ru.zenlelix.topcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import ru.zenlelix.topcontrol.R;

public abstract class FragmentPaperTemplateBinding extends ViewDataBinding {

    @NonNull
    public final com.github.barteksc.pdfviewer.PDFView pdfView;

    @NonNull
    public final ru.zenlelix.topcontrol.databinding.ToolbarBinding toolbar;

    @Bindable
    protected ru.zenlelix.topcontrol.ui.paper_template.viewmodels.PaperTemplateViewModel mViewmodel;

    @Bindable
    protected ru.zenlelix.topcontrol.ui.common.view.ToolbarType mToolbarType;

    /**
     * _localFieldCount tells the base class how many observable fields the subclass will register.
     */
    protected FragmentPaperTemplateBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.github.barteksc.pdfviewer.PDFView pdfView
        , ru.zenlelix.topcontrol.databinding.ToolbarBinding toolbar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pdfView = pdfView;
        this.toolbar = toolbar;
        // Registering the toolbar as a contained binding ties its rebinds to this parent binding.
        setContainedBinding(this.toolbar);
    }
    /**
     * The subclass decides whether setting this marks the binding dirty.
     */
    public abstract void setViewmodel(@Nullable ru.zenlelix.topcontrol.ui.paper_template.viewmodels.PaperTemplateViewModel viewmodel);
    @Nullable
    public ru.zenlelix.topcontrol.ui.paper_template.viewmodels.PaperTemplateViewModel getViewmodel() {
        return mViewmodel;
    }
    public abstract void setToolbarType(@Nullable ru.zenlelix.topcontrol.ui.common.view.ToolbarType toolbarType);
    @Nullable
    public ru.zenlelix.topcontrol.ui.common.view.ToolbarType getToolbarType() {
        return mToolbarType;
    }

    @NonNull
    public static FragmentPaperTemplateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The overloads that are not deprecated supply DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentPaperTemplateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<FragmentPaperTemplateBinding>inflateInternal(inflater, R.layout.fragment_paper_template, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentPaperTemplateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentPaperTemplateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attaching, so the caller must add the returned root view
        // itself.
        return androidx.databinding.ViewDataBinding.<FragmentPaperTemplateBinding>inflateInternal(inflater, R.layout.fragment_paper_template, null, false, component);
    }
    @NonNull
    public static FragmentPaperTemplateBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentPaperTemplateBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes that the view came from the paper-template layout.
        return (FragmentPaperTemplateBinding)bind(component, view, R.layout.fragment_paper_template);
    }
}
