/*
 * Declares the typed handle for the item_task_question layout. It exposes no views as public
 * fields and carries only the bindable QuestionItem in mItem. The static inflate and bind
 * overloads all resolve to R.layout.item_task_question, with the short forms passing the default
 * component. Subclasses supply setItem.
 */
package ru.zenlelix.topcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.zenlelix.topcontrol.R;
import ru.zenlelix.topcontrol.data.models.task.QuestionItem;

public abstract class ItemTaskQuestionBinding extends ViewDataBinding {
  /**
   * Set by the subclass's setItem and returned unchanged by getItem; it is null before the first
   * set.
   */
  @Bindable
  protected QuestionItem mItem;

  /**
   * Takes no view arguments, so every view of this layout stays private to the subclass.
   */
  protected ItemTaskQuestionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable QuestionItem item);

  @Nullable
  public QuestionItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemTaskQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTaskQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTaskQuestionBinding>inflateInternal(inflater, R.layout.item_task_question, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTaskQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with a null parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTaskQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemTaskQuestionBinding>inflateInternal(inflater, R.layout.item_task_question, null, false, component);
  }

  public static ItemTaskQuestionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTaskQuestionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's binding is for item_task_question.
    return (ItemTaskQuestionBinding)bind(component, view, R.layout.item_task_question);
  }
}
