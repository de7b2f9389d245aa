/*
 * Stand-in for BaseRecyclerViewAdapterHelper 3's multi-type adapter: each view type is served by a
 * BaseItemProvider, which creates its holders and binds its items.
 */
package com.chad.library.adapter.base

import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder

abstract class BaseProviderMultiAdapter<T>(data: MutableList<T>? = null) :
    BaseQuickAdapter<T, BaseViewHolder>(0, data) {

    private val providers = SparseArray<BaseItemProvider<T>>()

    /** The view type of the item at [position]. */
    protected abstract fun getItemType(data: List<T>, position: Int): Int

    fun addItemProvider(provider: BaseItemProvider<T>) {
        provider.setAdapter(this)
        providers.put(provider.getItemViewType(), provider)
    }

    override fun getItemViewType(position: Int): Int = getItemType(data, position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val provider = providers.get(viewType)
            ?: throw IllegalStateException("ViewType: $viewType no such provider found")
        provider.context = parent.context
        val holder = provider.onCreateViewHolder(parent, viewType)
        provider.onViewHolderCreated(holder, viewType)
        holder.itemView.setOnClickListener { view ->
            holder.positionOrNull()?.let { provider.onItemClick(holder, view, data[it], it) }
        }
        provider.getChildClickViewIds().forEach { id ->
            holder.itemView.findViewById<View>(id)?.setOnClickListener { view ->
                holder.positionOrNull()
                    ?.let { provider.onItemChildClickHandled(holder, view, data[it], it) }
            }
        }
        return holder
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        providers.get(holder.itemViewType).convert(holder, data[position])
    }

    /**
     * This body is empty in this stub, whereas the library's multi-type adapter hands the item to
     * the provider for the holder's view type here; this stub does that in onBindViewHolder
     * instead.
     */
    override fun convert(holder: BaseViewHolder, item: T) {}

    private fun BaseViewHolder.positionOrNull(): Int? =
        bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }
}
