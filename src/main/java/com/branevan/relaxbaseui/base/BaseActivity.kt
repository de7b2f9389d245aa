/*
 * Makes the layout the activity's content through DataBindingUtil, sets the activity as the
 * binding's lifecycle owner so LiveData in layout expressions follows it, then calls initView with
 * the saved state.
 */
package com.branevan.relaxbaseui.base

import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * An activity whose content is the data-binding layout [layoutRes].
 */
abstract class BaseActivity<T : ViewDataBinding>(@LayoutRes private val layoutRes: Int) :
    AppCompatActivity() {

    /**
     * Set in onCreate; reading it earlier throws, as it is lateinit.
     */
    lateinit var binding: T

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, layoutRes)
        binding.lifecycleOwner = this
        initView(savedInstanceState)
    }

    abstract fun initView(savedInstanceState: Bundle?)

    /** The view model shared by everything this activity hosts. */
    fun <VM : ViewModel> getActivityScopeViewModel(modelClass: Class<VM>): VM =
        ViewModelProvider(this).get(modelClass)
}
