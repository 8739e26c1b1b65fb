/*
 * Gives fragment_image a binding with no expressions. The dirty bits are kept so the usual rebind
 * cycle runs, but executeBindings only clears them, and the viewmodel never reaches a view.
 */
package ru.zenlelix.topcontrol.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.zenlelix.topcontrol.ui.gallery.viewmodels.ImageViewModel;

/**
 * Binds fragment_image. The image is loaded by the fragment; nothing is bound.
 */
public class FragmentImageBindingImpl extends FragmentImageBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Both null: the layout has no includes and no views found by id.
    sIncludes = null;
    sViewsWithIds = null;
  }
  // dirty flags: 0x1L viewmodel, 0x2L full
  private long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private FragmentImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The image view is slot 0, the layout's root, and there are no local fields to observe.
    super(bindingComponent, root, 0
        , (ImageView) bindings[0]
        );
    this.ivImage.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // The full bit 0x2 only makes hasPendingBindings report true until the next executeBindings
      // clears it.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Only this binding's own bits count, as there are no included layouts.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Id 4 still maps to the viewmodel, so generic callers can set it; other ids return false.
    if (4 == variableId) {
      setViewmodel((ImageViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewmodel(@Nullable ImageViewModel viewmodel) {
    // No expression reads it: stored only.
    this.mViewmodel = viewmodel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With no observed fields, no change is ever reported.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Nothing in this layout is bound to an expression.
  }
}
