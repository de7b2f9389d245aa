/*
 * Shows a medal image with one of two title layouts, chosen by punchSuccess. Its button only
 * closes the dialog.
 */
package com.branevan.page_duoduo_punch

import android.content.Context
import android.view.View

import com.branevan.page_duoduo_punch.databinding.DialogPunchSuccessLayoutBinding
import com.branevan.relaxbaseui.base.BaseDialog

class PunchSuccessDialog(context: Context, val punchSuccess: Boolean, val img: Int,val text:String) :
    BaseDialog<DialogPunchSuccessLayoutBinding>(context, R.layout.dialog_punch_success_layout) {
    override fun initView() {
        // When punchSuccess is true, only the success title shows. Otherwise the other two titles
        // show, and text is wrapped in quotes before a fixed suffix, so text A shows as “A”
        // followed by that suffix.
        if(punchSuccess){
            binding.punchSuccessTitle.visibility = View.VISIBLE
            binding.getTitle.visibility=View.GONE
            binding.punchTitle.visibility=View.GONE
        }else{
            binding.punchSuccessTitle.visibility=View.GONE
            binding.getTitle.visibility=View.VISIBLE
            binding.punchTitle.visibility=View.VISIBLE
            binding.punchTitle.text = "“"+text+"”打卡勋章"
        }
        // img is a drawable resource id, applied as the view's background rather than as its image
        // source.
        binding.medalImg.setBackgroundResource(img)
        binding.getPunchBtn.setOnClickListener(){
            dismiss()
        }
    }
}
