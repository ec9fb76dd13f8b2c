/*
 * Reads the activity's viewModelStore on every call, so it returns whatever store the activity
 * holds at that moment.
 */
package com.norvonex.myphone.presentation.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/**
 * Supplies the activity's ViewModelStore
 */
class ViewStoreProvider(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
