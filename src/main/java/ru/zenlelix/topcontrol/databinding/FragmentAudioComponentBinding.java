/*
 * Declares typed references for the views of the fragment_audio_component layout: two
 * LinearLayouts, a playlist RecyclerView, a start/stop image with its container and text, and an
 * error TextView. It adds an AudioComponentViewModel slot and static factories that inflate or
 * bind the layout. The concrete subclass implements setViewmodel, and the getter just returns the
 * stored field.
 */
package ru.zenlelix.topcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ru.zenlelix.topcontrol.R;
import ru.zenlelix.topcontrol.ui.task_progress.viewmodels.components.AudioComponentViewModel;

public abstract class FragmentAudioComponentBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout llCalendarComponentLayout;
    @NonNull
    public final RecyclerView rvPlayList;
    @NonNull
    public final ImageView trackRecordingStartStop;
    @NonNull
    public final LinearLayout trackRecordingStartStopContainer;
    @NonNull
    public final TextView trackRecordingStartStopText;
    @NonNull
    public final TextView tvAudioError;
    @Bindable
    protected AudioComponentViewModel mViewmodel;

    protected FragmentAudioComponentBinding(Object _bindingComponent, View _root,
        int _localFieldCount, LinearLayout llCalendarComponentLayout, RecyclerView rvPlayList,
        ImageView trackRecordingStartStop, LinearLayout trackRecordingStartStopContainer,
        TextView trackRecordingStartStopText, TextView tvAudioError) {
        // The number of local observable fields comes from the subclass; the constructor only
        // stores the views it is given.
        super(_bindingComponent, _root, _localFieldCount);
        this.llCalendarComponentLayout = llCalendarComponentLayout;
        this.rvPlayList = rvPlayList;
        this.trackRecordingStartStop = trackRecordingStartStop;
        this.trackRecordingStartStopContainer = trackRecordingStartStopContainer;
        this.trackRecordingStartStopText = trackRecordingStartStopText;
        this.tvAudioError = tvAudioError;
    }
    /**
     * Implementations store the view model and schedule a rebind; the getter below returns
     * whatever was last stored, or null.
     */
    public abstract void setViewmodel(@Nullable AudioComponentViewModel viewmodel);
    @Nullable
    public AudioComponentViewModel getViewmodel() {
        return mViewmodel;
    }

    @NonNull
    public static FragmentAudioComponentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Overloads without a component argument use DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentAudioComponentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates fragment_audio_component and returns its binding; attachToRoot
        // decides whether the new view is added to root.
        return ViewDataBinding.<FragmentAudioComponentBinding>inflateInternal(inflater, R.layout.fragment_audio_component, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentAudioComponentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentAudioComponentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent, so the view is not attached anywhere and the caller must add
        // it.
        return ViewDataBinding.<FragmentAudioComponentBinding>inflateInternal(inflater, R.layout.fragment_audio_component, null, false, component);
    }
    @NonNull
    public static FragmentAudioComponentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentAudioComponentBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view that is already inflated; the view is expected to be the root of
        // fragment_audio_component, and the result is cast to this type.
        return (FragmentAudioComponentBinding)bind(component, view, R.layout.fragment_audio_component);
    }
}
