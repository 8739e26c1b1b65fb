/*
 * Exposes the item_audio_track layout as a typed binding with a delete ImageView and one bindable
 * AudioComponentItemViewModel. Every static inflate and bind method ends in ViewDataBinding with
 * this layout's resource id, using the default binding component unless one is passed in. The
 * concrete subclass supplies setItem, which stores the model and schedules the view updates.
 */
package ru.zenlelix.topcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.zenlelix.topcontrol.R;
import ru.zenlelix.topcontrol.ui.task_progress.viewmodels.components.AudioComponentItemViewModel;

public abstract class ItemAudioTrackBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivDelete;

  /**
   * Current model, read by getItem and by the subclass when it rebinds; it is null until setItem
   * is called.
   */
  @Bindable
  protected AudioComponentItemViewModel mItem;

  protected ItemAudioTrackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivDelete) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDelete = ivDelete;
  }

  public abstract void setItem(@Nullable AudioComponentItemViewModel item);

  @Nullable
  public AudioComponentItemViewModel getItem() {
    return mItem;
  }

  @NonNull
  public static ItemAudioTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAudioTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the returned view is left
    // detached from it.
    return ViewDataBinding.<ItemAudioTrackBinding>inflateInternal(inflater, R.layout.item_audio_track, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAudioTrackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAudioTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the root view is unattached and gets no parent layout
    // parameters.
    return ViewDataBinding.<ItemAudioTrackBinding>inflateInternal(inflater, R.layout.item_audio_track, null, false, component);
  }

  public static ItemAudioTrackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAudioTrackBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view against this layout id; the cast assumes the view came from
    // item_audio_track.
    return (ItemAudioTrackBinding)bind(component, view, R.layout.item_audio_track);
  }
}
