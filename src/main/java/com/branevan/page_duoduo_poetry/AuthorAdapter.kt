/*
 * Shows each author name as a row, copying the given set into a list so rows follow the set's
 * iteration order.
 */
package com.branevan.page_duoduo_poetry

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class AuthorAdapter(data: MutableSet<String>) : BaseQuickAdapter<String, BaseViewHolder>(
    R.layout.item_author, data.toMutableList()
) {
    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.author, item)
    }
}
