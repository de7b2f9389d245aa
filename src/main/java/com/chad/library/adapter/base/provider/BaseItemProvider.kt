/*
 * Handles one item view type inside a BaseProviderMultiAdapter: it supplies the view type and
 * layout, creates the holder from that layout, and binds items through convert and
 * convertPayloads. It also records child view ids registered for click and long-click. The adapter
 * is held weakly through setAdapter, and context must be assigned before use. Event hooks do
 * nothing by default, and the child handlers report unhandled.
 */
package com.chad.library.adapter.base.provider

import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.annotation.IdRes
import androidx.annotation.LayoutRes

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import java.lang.ref.WeakReference

import kotlin.LazyThreadSafetyMode

import unnamed.ViewInflateUtils

/**
 * A helper class to create ViewHolder and add item view binding logic
 */
abstract class BaseItemProvider<T> {

    /**
     * Weak, so the provider does not keep the adapter alive; getAdapter returns null before
     * setAdapter or after the adapter is collected.
     */
    private var adapterRef: WeakReference<BaseProviderMultiAdapter<T>>? = null
    /**
     * Created unsynchronized on first use; duplicates are kept, so addClickViewIds(id, id) stores
     * id twice.
     */
    private val clickViewIds: ArrayList<Int> by lazy(LazyThreadSafetyMode.NONE) { ArrayList() }
    private val longClickViewIds: ArrayList<Int> by lazy(LazyThreadSafetyMode.NONE) { ArrayList() }

    fun setAdapter(adapter: BaseProviderMultiAdapter<T>) {
        adapterRef = WeakReference(adapter)
    }

    open fun getAdapter(): BaseProviderMultiAdapter<T>? {
        return adapterRef?.get()
    }

    /**
     * Reading it before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var context: Context

    /**
     * view type of the items this provider handles
     */
    abstract fun getItemViewType(): Int

    /**
     * layout id of this item type
     */
    @LayoutRes
    abstract fun getLayoutId(): Int

    /**
     * create BaseViewHolder
     */
    open fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // viewType is not used here; the layout always comes from getLayoutId().
        return BaseViewHolder(ViewInflateUtils.inflateItemView(parent, getLayoutId()))
    }

    /**
     * Returns the live list rather than a copy, so changes by callers change the provider's ids.
     */
    fun getChildClickViewIds(): ArrayList<Int> {
        return clickViewIds
    }

    fun addClickViewIds(@IdRes vararg ids: Int) {
        ids.forEach {
            clickViewIds.add(it)
        }
    }

    fun getChildLongClickViewIds(): ArrayList<Int> {
        return longClickViewIds
    }

    fun addLongClickViewIds(@IdRes vararg ids: Int) {
        ids.forEach {
            longClickViewIds.add(it)
        }
    }

    /**
     * Implement this method and use the helper to adapt the view to the given item.
     */
    abstract fun convert(helper: BaseViewHolder, item: T)

    /**
     * By default payloads are ignored and nothing is rebound.
     */
    open fun convertPayloads(helper: BaseViewHolder, item: T, payloads: List<Any>) {}

    open fun onViewAttachedToWindow(holder: BaseViewHolder) {}

    open fun onViewDetachedFromWindow(holder: BaseViewHolder) {}

    open fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {}

    open fun onItemClick(helper: BaseViewHolder, view: View, data: T, position: Int) {}

    open fun onItemLongClick(helper: BaseViewHolder, view: View, data: T, position: Int) {}

    /**
     * Returning false reports the child click as not handled.
     */
    open fun onItemChildClickHandled(helper: BaseViewHolder, view: View, data: T, position: Int): Boolean {
        return false
    }

    open fun onItemChildLongClickHandled(helper: BaseViewHolder, view: View, data: T, position: Int): Boolean {
        return false
    }

}
