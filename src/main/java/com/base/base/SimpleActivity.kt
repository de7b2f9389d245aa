package com.base.base

import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

/**
 * An activity whose content is the data-binding layout [layoutRes], and a coroutine scope on the
 * main thread that ends with it.
 */
abstract class SimpleActivity<T : ViewDataBinding>(@LayoutRes private val layoutRes: Int) :
    AppCompatActivity(), CoroutineScope by MainScope() {

    lateinit var binding: T

    override fun onCreate(savedInstanceState: Bundle?) {
        beforeContentView()
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, layoutRes)
        binding.lifecycleOwner = this
        initView(savedInstanceState)
    }

    /** Runs before the content view is set. */
    open fun beforeContentView() {}

    abstract fun initView(savedInstanceState: Bundle?)

    override fun onDestroy() {
        super.onDestroy()
        cancel()
    }
}
