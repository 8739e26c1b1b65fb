/*
 * Declares the typed view holder for the item_single_choice_photo_component layout: a RadioButton,
 * a description TextView, an ImageView and the EntityValuePhotoItem they show. A subclass
 * implements setItem and writes those views. The static inflate methods create the layout from
 * R.layout.item_single_choice_photo_component and the bind methods attach to an existing view,
 * each short overload supplying DataBindingUtil.getDefaultComponent().
 */
package ru.zenlelix.topcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.zenlelix.topcontrol.R;
import ru.zenlelix.topcontrol.data.models.task.EntityValuePhotoItem;

public abstract class ItemSingleChoicePhotoComponentBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final RadioButton button;

  @NonNull
  public final TextView descriptionTv;

  @NonNull
  public final ImageView iv;

  @Bindable
  protected EntityValuePhotoItem mItem;

  /**
   * The views arrive already found by the subclass and are stored as final public fields, so
   * callers can reach them directly without a lookup.
   */
  protected ItemSingleChoicePhotoComponentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RadioButton button, TextView descriptionTv, ImageView iv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.descriptionTv = descriptionTv;
    this.iv = iv;
  }

  public abstract void setItem(@Nullable EntityValuePhotoItem Item);

  @Nullable
  public EntityValuePhotoItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemSingleChoicePhotoComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the deprecated four-argument form, which does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSingleChoicePhotoComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSingleChoicePhotoComponentBinding>inflateInternal(inflater, R.layout.item_single_choice_photo_component, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSingleChoicePhotoComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSingleChoicePhotoComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSingleChoicePhotoComponentBinding>inflateInternal(inflater, R.layout.item_single_choice_photo_component, null, false, component);
  }

  public static ItemSingleChoicePhotoComponentBinding bind(@NonNull View view) {
    // Uses the default component; the two-argument form does the lookup and the cast to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSingleChoicePhotoComponentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemSingleChoicePhotoComponentBinding)bind(component, view, R.layout.item_single_choice_photo_component);
  }
}
