/*
 * Base RecyclerView adapter that builds each row from a data-binding layout. onCreateViewHolder
 * inflates the layout id the subclass gives for the view type, without attaching it to the parent,
 * and wraps the binding in VHolder. onBindViewHolder then passes that stored binding and the
 * position to the subclass to fill.
 */
package ru.zenlelix.topcontrol.ui.common.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

abstract class BaseDataBindingAdapter<DataBinding : ViewDataBinding> : RecyclerView.Adapter<BaseDataBindingAdapter.VHolder<DataBinding>>() {

    class VHolder<DataBinding : ViewDataBinding>(val dataBinding : DataBinding) : RecyclerView.ViewHolder(dataBinding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VHolder<DataBinding> = DataBindingUtil.inflate<DataBinding>(
        LayoutInflater.from(parent.context),
        getLayoutId(viewType),
        parent,
        false).run { BaseDataBindingAdapter.VHolder(this) }

    override fun onBindViewHolder(holder: VHolder<DataBinding>, position: Int) = onBindDataBinding(holder.dataBinding, position)

    protected abstract fun getLayoutId(viewType: Int) : Int

    protected abstract fun onBindDataBinding(dataBinding: DataBinding, position: Int)
}
