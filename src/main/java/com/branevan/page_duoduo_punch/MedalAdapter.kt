/*
 * Binds medal cells in which positions 0 to 8 follow the login count and positions 9 to 17 follow
 * the punch count. A reached medal is drawn in color and the others in grayscale. Each cell also
 * gets a name, and two cells get a group title.
 */
package com.branevan.page_duoduo_punch

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.view.View
import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class MedalAdapter(dataList: MutableList<Int>,private val textList:List<String>,private val loginNum:Int,private val punchNum:Int) :
    BaseQuickAdapter<Int, BaseViewHolder>(R.layout.item_punsh_layout, dataList) {
    override fun convert(holder: BaseViewHolder, item: Int) {
        holder.setImageResource(R.id.punch_img,item)
        // Position p in 0..8 is in color when p < loginNum. For example, loginNum 3 colors
        // positions 0, 1 and 2 and grays 3 to 8.
        if(holder.bindingAdapterPosition<9){
            setImgSaturation(holder.getView(R.id.punch_img),(holder.bindingAdapterPosition<loginNum))
        }else if(holder.bindingAdapterPosition<18){
            // Subtracting 9 makes the punch group count from zero, so punchNum 2 colors positions
            // 9 and 10.
            setImgSaturation(holder.getView(R.id.punch_img),(holder.bindingAdapterPosition-9<punchNum))
        }
        // In the three-column grid, positions 1 and 10 are the middle cells of each group's first
        // row; a recycled item shows no title elsewhere.
        holder.getView<View>(R.id.title).visibility = View.GONE
        if(holder.bindingAdapterPosition==1){
            holder.setVisible(R.id.title,true)
            holder.setText(R.id.title,"学习勋章")
        }
        if(holder.bindingAdapterPosition==10){
            holder.setVisible(R.id.title,true)
            holder.setText(R.id.title,"打卡勋章")
        }
        // The name is read at the same position as the image, so textList has to line up with
        // dataList index by index.
        holder.setText(R.id.name,textList[holder.bindingAdapterPosition])
    }


    //ImageView设置灰白和彩色
    fun setImgSaturation(view: ImageView, isShow: Boolean) {
        val matrix = ColorMatrix()
        // Saturation 0 removes all color and leaves a grayscale filter.
        matrix.setSaturation(0f) //设置饱和度
        val filter = ColorMatrixColorFilter(matrix)
        // Null clears any filter, so a recycled view that was gray shows in color again.
        view.setColorFilter(if (isShow) null else filter) //显示彩色
    }
}
