/*
 * Lists idioms by name only: each IdiomBean row in item_idiom_highlightsr_layout shows its name in
 * the idiom view.
 */
package com.branevan.page_duoduo_idiom

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class IdiomHighlightsAdapter(dataList: MutableList<IdiomBean>) :
    BaseQuickAdapter<IdiomBean, BaseViewHolder>(
        R.layout.item_idiom_highlightsr_layout,
        dataList
    ) {
    override fun convert(holder: BaseViewHolder, item: IdiomBean) {
        holder.setText(R.id.idiom, item.name)
    }
}
