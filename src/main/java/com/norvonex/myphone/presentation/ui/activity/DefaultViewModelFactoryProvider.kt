/*
 * Wraps an activity as a no-argument function that returns its defaultViewModelProviderFactory
 * when called.
 */
package com.norvonex.myphone.presentation.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/**
 * Supplies the activity's default view model factory
 */
class DefaultViewModelFactoryProvider(private val activity: ComponentActivity) :
    () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
