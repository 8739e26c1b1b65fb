/*
 * Declares the binding for the chain manager component layout. It holds the add button, the root
 * layout and the list view from that layout, plus the ChainManagerComponentViewModel variable.
 * Static inflate and bind factories resolve to the layout's concrete binding. The subclass's
 * setViewmodel stores the view model in mViewmodel, and getViewmodel reads it back.
 */
package ru.zenlelix.topcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ru.zenlelix.topcontrol.R;
import ru.zenlelix.topcontrol.ui.task_progress.viewmodels.components.ChainManagerComponentViewModel;

public abstract class FragmentChainManagerComponentBinding extends ViewDataBinding {
    @NonNull
    public final TextView chainsManagerAddButton;
    @NonNull
    public final LinearLayout llCalendarComponentLayout;
    @NonNull
    public final RecyclerView rv;
    /**
     * Marked bindable so that the setter can announce changes to it with notifyPropertyChanged.
     */
    @Bindable
    protected ChainManagerComponentViewModel mViewmodel;

    /**
     * _localFieldCount is passed to ViewDataBinding as the number of observable slots the subclass
     * will register.
     */
    protected FragmentChainManagerComponentBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView chainsManagerAddButton
            , LinearLayout llCalendarComponentLayout
            , RecyclerView rv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chainsManagerAddButton = chainsManagerAddButton;
        this.llCalendarComponentLayout = llCalendarComponentLayout;
        this.rv = rv;
    }

    /**
     * FragmentChainManagerComponentBindingImpl stores the value, marks it dirty and requests a
     * rebind; the getter returns whatever was last stored, which is null before the first call.
     */
    public abstract void setViewmodel(@Nullable ChainManagerComponentViewModel viewmodel);

    @Nullable
    public ChainManagerComponentViewModel getViewmodel() {
        return mViewmodel;
    }

    @NonNull
    public static FragmentChainManagerComponentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentChainManagerComponentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates fragment_chain_manager_component and returns its binding, which
        // is cast here to this type.
        return (FragmentChainManagerComponentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_chain_manager_component, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentChainManagerComponentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentChainManagerComponentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (FragmentChainManagerComponentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_chain_manager_component, null, false, bindingComponent);
    }

    public static FragmentChainManagerComponentBinding bind(@NonNull View view) {
        // Binds a view that was already inflated instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentChainManagerComponentBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id tells ViewDataBinding which binding to create for the given view.
        return (FragmentChainManagerComponentBinding) bind(bindingComponent, view, R.layout.fragment_chain_manager_component);
    }
}
