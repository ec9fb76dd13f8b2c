package com.norvonex.myphone.presentation

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.norvonex.myphone.common.extension.updateLanguage

/**
 * Base of every screen: applies the stored language, inflates the binding from setViewBinding,
 * sets it as the content, then runs bindObjects, bindListeners and bindMethods in that order.
 * System back and backPressedCallback both end in onBackPressedCalled, which finishes unless
 * overridden.
 */
abstract class ActBase<T : ViewBinding> : AppCompatActivity() {

    lateinit var binding: T

    val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            onBackPressedCalled()
        }
    }

    abstract fun setViewBinding(): T

    abstract fun bindObjects()

    abstract fun bindListeners()

    abstract fun bindMethods()

    open fun onBackPressedCalled() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        updateLanguage()
        binding = setViewBinding()
        setContentView(binding.root)
        onBackPressedDispatcher.addCallback(this, backPressedCallback)
        bindObjects()
        bindListeners()
        bindMethods()
    }
}
