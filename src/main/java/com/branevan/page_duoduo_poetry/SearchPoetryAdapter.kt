/*
 * Binds each PoetryInfo to an item_author_poetry row: the dynasty in brackets before the author,
 * the poem body and the title.
 */
package com.branevan.page_duoduo_poetry

import android.text.Html
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class SearchPoetryAdapter(dataList: MutableList<PoetryInfo>) : BaseQuickAdapter<PoetryInfo, BaseViewHolder>(R.layout.item_author_poetry, dataList) {
    override fun convert(holder: BaseViewHolder, item: PoetryInfo) {
        holder.setText(R.id.author, "[${item.chaodai}]${item.author}")
        // Html.fromHtml makes markup in name_str render as styled text instead of showing the
        // tags.
        holder.setText(R.id.poetry_text, Html.fromHtml(item.name_str))
        holder.setText(R.id.name, item.shi_name)
    }

}
