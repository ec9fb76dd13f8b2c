/*
 * Shows the about screen, where the back icon goes through the shared back-pressed callback and a
 * fixed version label is set while listeners are bound.
 */
package com.norvonex.myphone.presentation.ui.activity

import com.norvonex.myphone.databinding.ActivityAboutUsBinding
import com.norvonex.myphone.presentation.ActBase

class AboutUsActivity : ActBase<ActivityAboutUsBinding>() {

    override fun setViewBinding() = ActivityAboutUsBinding.inflate(layoutInflater)

    override fun bindObjects() {
    }

    override fun bindListeners() {
        with(binding) {
            ivBack.setOnClickListener {
                backPressedCallback.handleOnBackPressed()
            }
            // The label is a literal string and is not read from package info.
            txtVersion.text = "v (3.6)"
        }
    }

    override fun bindMethods() {

    }
}
