/*
 * Concrete create-issue binding. Static tables describe which views to collect from the inflated
 * tree, and the constructor maps them into 33 slots and hands them to the parent constructor
 * before scheduling a first bind. State shared across methods is the mDirtyFlags bit set, guarded
 * by synchronizing on this: setters and change callbacks OR bits in, and executeBindings takes and
 * clears them in one step before pushing values. The only value pushed is the toolbar type into
 * the included toolbar binding, after which the toolbar's own pending bindings run. Lifecycle
 * owner and invalidation are forwarded to the toolbar so parent and child stay in step.
 */
package ru.zenlelix.topcontrol.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.zenlelix.topcontrol.R;
import ru.zenlelix.topcontrol.ui.common.view.ToolbarType;

public class FragmentCreateIssueBindingImpl extends FragmentCreateIssueBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; the toolbar include takes slot 1, which is why the constructor reads
        // the toolbar binding from bindings[1].
        sIncludes = new ViewDataBinding.IncludedLayouts(33);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {1},
            new int[] {R.layout.toolbar});
        // Maps view ids to slots 2 through 32, which with the root and the include fills all 33
        // slots; the constructor reads each view back by these slot numbers, so the two must
        // agree.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_project_title, 2);
        sViewsWithIds.put(R.id.star_project, 3);
        sViewsWithIds.put(R.id.tv_project_title_message, 4);
        sViewsWithIds.put(R.id.spinner_project, 5);
        sViewsWithIds.put(R.id.tv_project_theme, 6);
        sViewsWithIds.put(R.id.star_theme, 7);
        sViewsWithIds.put(R.id.tv_project_theme_message, 8);
        sViewsWithIds.put(R.id.spinner_theme, 9);
        sViewsWithIds.put(R.id.tv_what_happened_title, 10);
        sViewsWithIds.put(R.id.what_happened_star, 11);
        sViewsWithIds.put(R.id.tv_project_happened_message, 12);
        sViewsWithIds.put(R.id.edit_what_happened, 13);
        sViewsWithIds.put(R.id.tv_screenshots, 14);
        sViewsWithIds.put(R.id.tv_screenshots_message, 15);
        sViewsWithIds.put(R.id.iv_add_image, 16);
        sViewsWithIds.put(R.id.rv_images, 17);
        sViewsWithIds.put(R.id.tv_email, 18);
        sViewsWithIds.put(R.id.tv_email_message, 19);
        sViewsWithIds.put(R.id.edit_email, 20);
        sViewsWithIds.put(R.id.tv_phone, 21);
        sViewsWithIds.put(R.id.tv_phone_message, 22);
        sViewsWithIds.put(R.id.edit_phone, 23);
        sViewsWithIds.put(R.id.tv_telegram, 24);
        sViewsWithIds.put(R.id.tv_telegram_message, 25);
        sViewsWithIds.put(R.id.edit_telegram, 26);
        sViewsWithIds.put(R.id.tv_we_know, 27);
        sViewsWithIds.put(R.id.tv_details, 28);
        sViewsWithIds.put(R.id.btn_create, 29);
        sViewsWithIds.put(R.id.progress_bar, 30);
        sViewsWithIds.put(R.id.start_guideline, 31);
        sViewsWithIds.put(R.id.end_guideline, 32);
    }
    /**
     * Root LinearLayout from slot 0, kept so its tag can be cleared in the constructor.
     */
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentCreateIssueBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns an array indexed by slot, using the
        // include and id tables above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private FragmentCreateIssueBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 matches the single observed field, the toolbar at local field
        // id 0 handled in onFieldChange.
        super(bindingComponent, root, 1
            , (Button) bindings[29]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[20]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[23]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[26]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[32]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (ProgressBar) bindings[30]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[5]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[31]
            , (ru.zenlelix.topcontrol.databinding.ToolbarBinding) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's tag is cleared, and setRootTag then records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pushes the initial toolbar type into
        // the toolbar.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: only bit 0x4 remains, and since 0x4 & 0x6 is non-zero,
                // the next executeBindings still pushes the current toolbar type.
                mDirtyFlags = 0x4L;
        }
        // The included toolbar is invalidated too, so a full invalidation reaches its views as
        // well.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work exists if this binding has dirty bits or if the toolbar still has its
            // own.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 6 is routed to setToolbarType; any other id leaves variableSet false,
        // telling the caller the variable was not taken.
        if (6 == variableId) {
            setToolbarType((ToolbarType) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setToolbarType(@Nullable ToolbarType ToolbarType) {
        this.mToolbarType = ToolbarType;
        synchronized(this) {
            // Bit 0x2 records that the toolbar type changed; it is read together with 0x4 in
            // executeBindings.
            mDirtyFlags |= 0x2L;
        }
        // Observers of property 6 are notified first, then requestRebind schedules executeBindings
        // rather than binding immediately.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included toolbar observes with the same lifecycle owner as this
        // binding.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Local field 0 is the toolbar; any other id is ignored and returns false, so no rebind is
        // requested.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((ru.zenlelix.topcontrol.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(ru.zenlelix.topcontrol.databinding.ToolbarBinding Toolbar, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and returns true; any other field id from the toolbar
        // returns false and requests nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change arriving during the bind sets fresh bits
        // and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ToolbarType toolbarType = mToolbarType;
        // Mask 0x6 covers a set toolbar type (0x2) and a full invalidation (0x4). Example: flags
        // 0x1 give 0x1 & 0x6 = 0, so the setter is skipped and only the toolbar's own bindings
        // run.
        if ((dirtyFlags & 0x6L) != 0) {
            toolbar.setToolbarType(toolbarType);
        }
        // Runs the toolbar's pending bindings in this same pass, after its type has been updated.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): toolbarType
        flag 2 (0x4L): null
    flag mapping end*/
}
