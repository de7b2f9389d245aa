/*
 * When the dialog is created, inflates the layout without a parent, uses its root as the content
 * and then calls initView, where binding is ready. No lifecycle owner is set on the binding.
 */
package com.branevan.relaxbaseui.base

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/**
 * A dialog whose content is the data-binding layout [layoutRes].
 */
abstract class BaseDialog<T : ViewDataBinding>(context: Context, @LayoutRes private val layoutRes: Int) :
    Dialog(context) {

    lateinit var binding: T

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), layoutRes, null, false)
        setContentView(binding.root)
        initView()
    }

    abstract fun initView()
}
