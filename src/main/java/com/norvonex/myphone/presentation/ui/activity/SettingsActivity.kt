/*
 * Shows the settings screen: a native ad in adsContainer and rows that open the language picker,
 * the Calldorado caller ID settings, sharing, rating, the privacy policy page and the about
 * screen. The language picker is started through a result launcher. If it returns data carrying a
 * languageChanged extra, the main activity is recreated and this screen closes so the new language
 * applies.
 */
package com.norvonex.myphone.presentation.ui.activity

import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.calldorado.Calldorado
import com.google.android.gms.ads.nativead.NativeAd
import com.norvonex.myphone.R
import com.norvonex.myphone.common.ad.AdEventListener
import com.norvonex.myphone.common.ad.AdmobAdManager
import com.norvonex.myphone.common.extension.ratingApp
import com.norvonex.myphone.common.extension.shareApp
import com.norvonex.myphone.databinding.ActivitySettingsBinding
import com.norvonex.myphone.presentation.ActBase

class SettingsActivity : ActBase<ActivitySettingsBinding>() {

    private lateinit var languageActivityLauncher: ActivityResultLauncher<Intent>

    override fun setViewBinding(): ActivitySettingsBinding {
        return ActivitySettingsBinding.inflate(layoutInflater)
    }

    override fun bindObjects() {
        loadNativeAd()
        languageActivityLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                result.data?.let {
                    // Only the presence of the extra matters, not its value. A result with no
                    // data, as after pressing Back, leaves everything unchanged.
                    if (it.hasExtra("languageChanged")) {
                        // mainActivity is a nullable static reference; when it is null, only this
                        // screen closes.
                        MainActivity.mainActivity?.recreate()
                        finish()
                    }
                }
            }
    }

    private fun loadNativeAd() {
        AdmobAdManager.LoadNativeAd(
            this,
            getString(R.string.native_id),
            object : AdEventListener {
                override fun onAdLoaded(nativeAd: Any?) {
                    // Fills adsContainer with media hidden and the colour variant enabled.
                    AdmobAdManager.populateUnifiedNativeAdView(
                        this@SettingsActivity,
                        binding.adsContainer,
                        nativeAd as NativeAd,
                        isShowMedia = false,
                        isColorVariantEnable = true
                    )
                }

                // Close and load errors are ignored, so a failed load leaves adsContainer as it
                // was.
                override fun onAdClosed() {

                }

                override fun onLoadError(error: String?) {

                }

            })
    }

    override fun bindListeners() {
        binding.llLanguage.setOnClickListener {
            val intent = Intent(
                this@SettingsActivity,
                LanguageActivity::class.java
            )
            // This launch goes through languageActivityLauncher rather than startActivity so its
            // result can be inspected for a language change.
            intent.putExtra("extra_is_from_settings", true)
            languageActivityLauncher.launch(intent)
        }
        binding.llCallerIdSettings.setOnClickListener {
            // Opens the settings screen supplied by the Calldorado SDK.
            Calldorado.createSettingsActivity(this)
        }

        binding.llShareApp.setOnClickListener {
            shareApp()
        }

        binding.llRateUs.setOnClickListener {
            ratingApp()
        }

        binding.llPrivacyPolicy.setOnClickListener {
            // The privacy policy address comes from a string resource and opens in whatever app
            // handles ACTION_VIEW.
            startActivity(
                Intent(
                    Intent.ACTION_VIEW, Uri.parse(getString(R.string.privacy_policy_link))
                )
            )
        }

        binding.llAboutUs.setOnClickListener {
            startActivity(
                Intent(
                    this,
                    AboutUsActivity::class.java
                )
            )
        }

        binding.ivBack.setOnClickListener {
            // Calls backPressedCallback directly so the on-screen arrow follows the same handling
            // as that callback.
            backPressedCallback.handleOnBackPressed()
        }
    }

    override fun bindMethods() {

    }
}
