// Stand-in for the maker's base framework (com.ahzy.base): a list adapter over data binding.
package com.ahzy.base.arch.list.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import listener.OnItemClickListener

/**
 * Inflates getLayoutId(viewType) through data binding, sets the item under [variableId] and each
 * [loading] value under its id, and reports item clicks to [listener].
 */
abstract class CommonAdapter<T : Any>(
    itemCallback: DiffUtil.ItemCallback<T>,
    private val variableId: Int,
    private val loading: Map<Int, Any> = emptyMap(),
    private val listener: OnItemClickListener<T>? = null,
) : ListAdapter<T, CommonAdapter.Holder>(itemCallback) {

    abstract fun getLayoutId(viewType: Int): Int

    class Holder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), getLayoutId(viewType), parent, false)
        binding.lifecycleOwner = parent.findViewTreeLifecycleOwner()
        return Holder(binding)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = getItem(position)
        holder.binding.setVariable(variableId, item)
        loading.forEach { (id, value) -> holder.binding.setVariable(id, value) }
        holder.binding.executePendingBindings()
        holder.itemView.setOnClickListener { listener?.onItemClick(holder.itemView, it, item, holder.bindingAdapterPosition) }
    }
}
