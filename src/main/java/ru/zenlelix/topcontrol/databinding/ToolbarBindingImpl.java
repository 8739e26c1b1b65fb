/*
 * Pushes a ToolbarType onto the toolbar views, tracking pending work in a dirty-flag bit mask.
 * setToolbarType and invalidateAll set bits and request a rebind. The title and subtitle LiveData
 * report changes through onFieldChange, which sets their own bits. executeBindings takes and
 * clears the mask under the lock and reads only the ToolbarType parts whose bits are set. It then
 * re-registers the LiveData observers and applies text, colors, icon, visibility, background and
 * elevation. The flag mapping at the end names the source of each bit.
 */
package ru.zenlelix.topcontrol.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import ru.zenlelix.topcontrol.R;
import ru.zenlelix.topcontrol.ui.common.view.ToolbarType;

public class ToolbarBindingImpl extends ToolbarBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have ids but no binding expressions get fixed slots 4 to 6 in the bindings array.
     * Slots 0 to 3 hold the views that carry expressions.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title_container, 4);
        sViewsWithIds.put(R.id.search_view, 5);
        sViewsWithIds.put(R.id.ll_items, 6);
    }
    @NonNull
    private final android.widget.TextView mboundView3;

    public ToolbarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 7-slot array: slots 0 to 3 from the bound views' tags, slots 4 to 6
        // from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ToolbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 local fields are slot 0 for the subtitle LiveData and slot 1 for the title
        // LiveData. These match the updateLiveDataRegistration calls and the cases in
        // onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageButton) bindings[1]
            , (androidx.appcompat.widget.SearchView) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[0]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // The subtitle text view has no id, so it is held only in this private field.
        this.mboundView3 = (android.widget.TextView) bindings[3];
        // These tags were only needed so mapBindings could find the views.
        this.mboundView3.setTag(null);
        this.navigationTb.setTag(null);
        this.tb.setTag(null);
        this.tvTitle.setTag(null);
        // Stores this binding on the root view, so a later lookup on that root finds the same
        // binding.
        setRootTag(root);
        // Schedules the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is flag 3, which is contained in all three masks 0xc, 0xd and 0xe. For
                // example, 0x8 & 0xd = 0x8 is non-zero, so every section of executeBindings runs.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
        // 6 is the binding variable id of toolbarType
        if (6 == variableId) {
            setToolbarType((ToolbarType) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setToolbarType(@Nullable ToolbarType ToolbarType) {
        this.mToolbarType = ToolbarType;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarTypeSubtitle((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeToolbarTypeTitle((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Bit 0x1 lies only in mask 0xd, so only the subtitle text is refreshed. For example, 0x1 &
     * 0xc = 0 skips the properties, 0x1 & 0xd = 1 sets the subtitle, and 0x1 & 0xe = 0 skips the
     * title.
     */
    private boolean onChangeToolbarTypeSubtitle(MutableLiveData<String> ToolbarTypeSubtitle, int fieldId) {
        // field id 0 means the whole value changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 lies only in mask 0xe, so a title change refreshes only the title text.
     */
    private boolean onChangeToolbarTypeTitle(MutableLiveData<String> ToolbarTypeTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is taken and zeroed in one locked step. A change that arrives while views are
        // being updated sets new bits and leads to another pass, so it is not cleared by this one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views receive when toolbarType is null: null text, 0 colors,
        // icon and elevation, and false visibility flags.
        java.lang.String toolbarTypeSubtitleGetValue = null;
        ru.zenlelix.topcontrol.ui.common.view.ToolbarType toolbarType = mToolbarType;
        int toolbarTypeElevation = 0;
        java.lang.String toolbarTypeTitleGetValue = null;
        int toolbarTypeIconColor = 0;
        int toolbarTypeBackgroundColor = 0;
        int toolbarTypeIcon = 0;
        boolean toolbarTypeVisible = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> toolbarTypeSubtitle = null;
        int toolbarTypeTitleColor = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> toolbarTypeTitle = null;
        boolean toolbarTypeIconVisible = false;

        // 0xf means any of the four flags is set.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xc covers the type itself (0x4) and a full invalidate (0x8).
            if ((dirtyFlags & 0xcL) != 0) {

                if (toolbarType != null) {
                    // read toolbarType.elevation
                    toolbarTypeElevation = toolbarType.getElevation();
                    // read toolbarType.iconColor
                    toolbarTypeIconColor = toolbarType.getIconColor();
                    // read toolbarType.backgroundColor
                    toolbarTypeBackgroundColor = toolbarType.getBackgroundColor();
                    // read toolbarType.titleColor
                    toolbarTypeTitleColor = toolbarType.getTitleColor();
                    // read toolbarType.visible
                    toolbarTypeVisible = toolbarType.getVisible();
                    // read toolbarType.icon
                    toolbarTypeIcon = toolbarType.getIcon();
                    // read toolbarType.iconVisible
                    toolbarTypeIconVisible = toolbarType.isIconVisible();
                }
            }
            if ((dirtyFlags & 0xdL) != 0) {



                    if (toolbarType != null) {
                        // read toolbarType.subtitle
                        toolbarTypeSubtitle = toolbarType.getSubtitle();
                    }
                    // Moves the slot-0 observer to the current subtitle LiveData, or drops it when
                    // that LiveData is null. Without this, a LiveData from an earlier ToolbarType
                    // would keep triggering rebinds.
                    updateLiveDataRegistration(0, toolbarTypeSubtitle);


                    // getValue can be null, and then the subtitle text is set to null.
                    if (toolbarTypeSubtitle != null) {
                        // read toolbarType.subtitle.getValue()
                        toolbarTypeSubtitleGetValue = toolbarTypeSubtitle.getValue();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {



                    if (toolbarType != null) {
                        // read toolbarType.title
                        toolbarTypeTitle = toolbarType.getTitle();
                    }
                    // Same re-registration as the subtitle, but for slot 1 and the title LiveData.
                    updateLiveDataRegistration(1, toolbarTypeTitle);


                    if (toolbarTypeTitle != null) {
                        // read toolbarType.title.getValue()
                        toolbarTypeTitleGetValue = toolbarTypeTitle.getValue();
                    }
            }
        }
        // All reads happen first, and the views are then written under the same masks.
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, toolbarTypeSubtitleGetValue);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.navigationTb.setVisibility(ru.zenlelix.topcontrol.utils.binding.DataBinderKt.convertBooleanToVisibility(toolbarTypeIconVisible));
            ru.zenlelix.topcontrol.utils.binding.DataBinderKt.setSrcVector(this.navigationTb, toolbarTypeIcon);
            ru.zenlelix.topcontrol.utils.binding.DataBinderKt.setTintColor(this.navigationTb, toolbarTypeIconColor);
            // The color int is turned into a ColorDrawable for the background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tb, androidx.databinding.adapters.Converters.convertColorToDrawable(toolbarTypeBackgroundColor));
            this.tb.setVisibility(ru.zenlelix.topcontrol.utils.binding.DataBinderKt.convertBooleanToVisibility(toolbarTypeVisible));
            this.tvTitle.setTextColor(toolbarTypeTitleColor);
            // View.setElevation exists only from API 21, so builds below that skip elevation.
            if (getBuildSdkInt() >= 21) {

                this.tb.setElevation(toolbarTypeElevation);
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, toolbarTypeTitleGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarType.subtitle
        flag 1 (0x2L): toolbarType.title
        flag 2 (0x4L): toolbarType
        flag 3 (0x8L): null
    flag mapping end*/
}
