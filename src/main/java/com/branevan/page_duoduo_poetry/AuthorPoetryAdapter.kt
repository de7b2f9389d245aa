/*
 * Binds each poem to a row showing the bracketed dynasty before the author, the HTML-rendered poem
 * text and the title, and hides the author when the list already belongs to one author.
 */
package com.branevan.page_duoduo_poetry

import android.text.Html
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class AuthorPoetryAdapter(data: MutableList<PoetryInfo>?, private val isAuthor: Boolean) :
    BaseQuickAdapter<PoetryInfo, BaseViewHolder>(R.layout.item_author_poetry, data) {
    override fun convert(holder: BaseViewHolder, item: PoetryInfo) {
        holder.setText(R.id.author, "[${item.chaodai}]" + item.author)
        holder.setText(R.id.poetry_text, Html.fromHtml(item.name_str))
        holder.setText(R.id.name, item.shi_name)
        // isAuthor true hides the author label, since every row would repeat the same name.
        holder.setVisible(R.id.author, !isAuthor)
    }
}
