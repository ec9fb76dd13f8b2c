/*
 * Manages Google Mobile Ads requests for the app: one cached interstitial, fixed and adaptive
 * banners, and native ads, plus the views that display native ads. State lives in the singleton's
 * mutable fields, so every caller shares one interstitial cache, one progress dialog and two
 * native-ad slots. The interstitial path is two steps: the two-argument loadInterstitialAd fills
 * the cache, and the listener overload shows it once per load, then empties it. LoadNativeAd hands
 * out a cached native ad at once and requests a replacement in the background. The populate
 * methods inflate a layout and bind a NativeAd's assets to it.
 */
package com.norvonex.myphone.common.ad

import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.content.res.ColorStateList
import android.net.ConnectivityManager
import android.text.TextUtils
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView
import com.norvonex.myphone.R
import com.norvonex.myphone.common.VariableConstants

import java.util.Random
import java.util.concurrent.atomic.AtomicInteger

object AdmobAdManager {
    /**
     * The single cached interstitial; null until a load succeeds and reset to null after it is
     * dismissed or fails to show, since a shown interstitial cannot be reused.
     */
    @JvmField
    var interstitialAd: InterstitialAd? = null
    /**
     * Reset to false at the start of every show attempt and set true only once the ad actually
     * appears; the listener receives this value, so false means the caller continued without an
     * ad.
     */
    var isShowAD = false
    /**
     * Holds the most recent dialog built by showProgress, which dismissProgress and both
     * interstitial callbacks dismiss.
     */
    @JvmField
    internal var progressDialog: ProgressDialog? = null
    @JvmField
    internal val TAG = "AdmobAdManager"
    /**
     * These three flags track the interstitial request. After a success only isAdLoad is true;
     * after a failure only isAdLoadFailed is true; while a request is pending isAdLoadProcessing
     * is true. The show path needs exactly the success state before it calls show.
     */
    var isAdLoad = false
    var isAdLoadProcessing = false
    var isAdLoadFailed = false

    /**
     * Two native-ad slots used by LoadNativeAd and getNativeAd; after any load callback at most
     * one of them holds an ad.
     */
    var mNativeAd0: NativeAd? = null
    var mNativeAd1: NativeAd? = null
    var isNativeAdLoad = false
    var isNativeAdLoadFailed = false

    /**
     * Latest ad from loadListNativeAd; each new ad overwrites the previous one.
     */
    var nativeListAd: NativeAd? = null
    @JvmField
    var mNativeRateAd: NativeAd? = null

    /**
     * Runs once, the first time the object is touched.
     */
    init {
        Log.d(TAG, "AdmobAdManager: initializing")
    }

    /**
     * Builds a new dialog each time and replaces the field, so the reference always points at the
     * newest one. Back can cancel it, but an outside touch cannot.
     */
    private fun setUpProgress(context: Context) {
        progressDialog = ProgressDialog(context, R.style.MyAlertDialogStyle)
        progressDialog!!.setMessage("Ad Showing...")
        progressDialog!!.setCancelable(true)
        progressDialog!!.setCanceledOnTouchOutside(false)
    }

    /**
     * Posts to the UI thread because dialogs must be created and shown there; exceptions such as a
     * finishing activity's window are caught and printed.
     */
    fun showProgress(activity: Activity) {
        activity.runOnUiThread {
            try {
                setUpProgress(activity)

                if (progressDialog != null) {
                    if (!progressDialog!!.isShowing) {
                        progressDialog!!.show()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Posted to the UI thread and does nothing when no dialog exists or it is already hidden.
     */
    fun dismissProgress(activity: Activity) {
        activity.runOnUiThread {
            try {
                if (progressDialog != null) {
                    if (progressDialog!!.isShowing) {
                        progressDialog!!.dismiss()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    /**
     * Preloads an interstitial. Both arguments must be non-null, or the !! conversions throw
     * before any request is made.
     */
    fun loadInterstitialAd(context: Context?, interstitialAdID: String?) {

        // Skips the call while a request is pending or an ad is already cached, so repeated calls
        // never stack requests.
        if (interstitialAd != null || isAdLoadProcessing) {
            return
        }
        isAdLoadProcessing = true

        val adRequest = AdRequest.Builder().build()
        InterstitialAd.load(
            context!!,
            interstitialAdID!!,
            adRequest,
            object : InterstitialAdLoadCallback() {
                // Stores the ad last; the flags are already in the success state by the time the
                // show path can see a non-null interstitialAd.
                override fun onAdLoaded(interstitialAds: InterstitialAd) {
                    Log.e("tag", "onAdLoaded")
                    isAdLoad = true
                    isAdLoadFailed = false
                    isAdLoadProcessing = false
                    interstitialAd = interstitialAds
                }

                // Leaves interstitialAd null, so the next call to either loadInterstitialAd
                // overload can issue a new request.
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    Log.e("tag", "onAdFailedToLoad$loadAdError")
                    isAdLoad = false
                    isAdLoadFailed = true
                    isAdLoadProcessing = false

                }


            })

    }

    fun getInterstitialAd(): InterstitialAd? {
        return interstitialAd
    }

    /**
     * Shows the cached interstitial with probability about 1 in number, and always reports back
     * through onAdClosedListener exactly once per call. The report comes either at once (no ad
     * shown) or from the full-screen callback. number must be at least 1, or Random.nextInt
     * throws.
     */
    fun loadInterstitialAd(
        context: Activity?,
        interstitialAdID: String?,
        number: Int,
        onAdClosedListener: OnAdClosedListener
    ) {

        // Cleared first so a value left over from an earlier show cannot leak into this call's
        // result.
        isShowAD = false
        // When another full-screen ad is already visible, the call reports false at once instead
        // of stacking a second ad.
        if (AppOpenManager.isShowingAd) {
            onAdClosedListener.onAdClosed(isShowAD)
            return
        }

        // nextInt returns a value from 0 to number minus 1. For number = 3 it returns 0, 1 or 2,
        // and only 1 passes, so one call in three shows an ad. For number = 1 the value is always
        // 0, which is why number == 1 is tested on its own.
        val nextInt = Random().nextInt(number)
        if (number == 1 || nextInt == 1) {

            // A non-null cache alone is not enough; the flags must also say the load finished
            // successfully.
            if (interstitialAd != null) {
                if (isAdLoad && !isAdLoadFailed && !isAdLoadProcessing) {
                    interstitialAd!!.fullScreenContentCallback =
                        object : FullScreenContentCallback() {
                            // On a show failure the cache and flags are reset so the next load
                            // request can proceed, and the listener gets isShowAD, still false
                            // here.
                            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                                super.onAdFailedToShowFullScreenContent(adError)
                                if (progressDialog != null) {
                                    if (progressDialog!!.isShowing) {
                                        progressDialog!!.dismiss()
                                    }
                                }
                                interstitialAd = null
                                isAdLoad = false
                                isAdLoadProcessing = false
                                isAdLoadFailed = false

                                onAdClosedListener.onAdClosed(isShowAD)

                            }

                            // Marks the app-open manager as busy so it does not display its own ad
                            // over this one.
                            override fun onAdShowedFullScreenContent() {
                                super.onAdShowedFullScreenContent()
                                isShowAD = true
                                AppOpenManager.isShowingAd = true
                            }

                            override fun onAdDismissedFullScreenContent() {
                                super.onAdDismissedFullScreenContent()
                                if (progressDialog != null) {
                                    if (progressDialog!!.isShowing) {
                                        progressDialog!!.dismiss()
                                    }
                                }
                                // A shown interstitial cannot be shown again, so the cache is
                                // emptied and the next loadInterstitialAd starts a new request.
                                // isInterShown is set only after a real dismissal, not after
                                // a failed show.
                                AppOpenManager.isShowingAd = false
                                isAdLoad = false
                                isAdLoadProcessing = false
                                isAdLoadFailed = false
                                interstitialAd = null
                                VariableConstants.isInterShown = true
                                onAdClosedListener.onAdClosed(isShowAD)

                            }
                        }

                    // The callback is attached before show so no event is missed; the listener is
                    // then called from the dismiss or fail callback, not here.
                    interstitialAd!!.show(context!!)


                } else {
                    // A cached ad whose flags are not in the loaded state is neither shown nor
                    // discarded; the caller simply continues.
                    onAdClosedListener.onAdClosed(isShowAD)
                }
            } else {

                // With nothing cached, a load is started for next time and the caller is released
                // at once with false, so the first call after startup never shows an ad.
                if (!TextUtils.isEmpty(interstitialAdID)) {
                    loadInterstitialAd(context, interstitialAdID)
                }
                onAdClosedListener.onAdClosed(isShowAD)
            }

        } else {
            onAdClosedListener.onAdClosed(isShowAD)
        }


    }


    /**
     * Receives true only when an interstitial was actually displayed before being closed.
     */
    interface OnAdClosedListener {
        fun onAdClosed(isShowAD: Boolean)
    }


    /**
     * Loads a standard fixed-size banner and appends it to the container. Offline, nothing happens
     * and the listener is never called. Exceptions, including a null bannerAdID, are caught and
     * logged.
     */
    private fun loadBanner(context: Context, adContainerView: RelativeLayout, bannerAdID: String?, adEventListener: AdEventListener?) {
        try {
            // The connectivity check runs once, before the request; the request itself may still
            // fail and then reaches onAdFailedToLoad.
            if (isNetworkAvailable(context)) {
                val adview = AdView(context)
                adview.setAdSize(AdSize.BANNER)
                adview.setAdUnitId(bannerAdID!!)
                val adRequest = AdRequest.Builder().build()
                adview.setAdListener(object : AdListener() {
                    override fun onAdLoaded() {
                        super.onAdLoaded()
                        if (adEventListener!=null)
                            adEventListener.onAdLoaded(null)
                    }

                    override fun onAdClosed() {
                        super.onAdClosed()
                        adEventListener?.onAdClosed()
                    }

                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        // Code to be executed when an ad request fails.
                        super.onAdFailedToLoad(adError)
                        Log.e(TAG, "onAdFailedToLoadBanner: " + adError.message)

                        if (adEventListener!=null)
                            adEventListener.onLoadError(adError.message)
                    }
                })
                adview.loadAd(adRequest)
                // The view is added right after loadAd; it has no content until the ad arrives.
                adContainerView.addView(adview)

            }
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e(TAG, "LoadBanner: $e")
        }


    }

    /**
     * Returns true only when an active network exists and reports itself connected. It does not
     * prove that the ad server can be reached.
     */
    fun isNetworkAvailable(c: Context): Boolean {
        val cm = c
            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Null when the device has no active network, which yields false.
        val ni = cm.activeNetworkInfo
        return ni != null && ni.isConnected
    }

    /*
            adaptive banners*/ 
    fun loadAdaptiveBanner(context: Context, adContainerView: FrameLayout, bannerAdID: String?, adEventListener: AdEventListener?) {
        // Exceptions, including a null bannerAdID or a context that is not an Activity (getAdSize
        // casts it), are caught and logged, and no banner appears.
        try {
            if (isNetworkAvailable(context)) {
                val adView = AdView(context)
                adView.setAdUnitId(bannerAdID!!)
                // Clears any earlier banner so repeated calls replace rather than stack banners.
                adContainerView.removeAllViews()
                adContainerView.addView(adView)
                // The size is computed after the view is attached, from the container's current
                // width; see getAdSize for the fallback.
                adView.setAdSize(getAdSize(context, adContainerView))


                val adRequest = AdRequest.Builder().build()
                adView.setAdListener(object : AdListener() {

                    override fun onAdLoaded() {
                        super.onAdLoaded()

                        // The container is made visible only on success, so a failed load leaves
                        // its visibility as the caller set it.
                        adContainerView.visibility = View.VISIBLE
                        if (adEventListener != null) {
                            adEventListener.onAdLoaded(null)
                        }
                    }

                    override fun onAdClosed() {
                        super.onAdClosed()
                        adEventListener?.onAdClosed()
                    }

                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        // Code to be executed when an ad request fails.
                        super.onAdFailedToLoad(adError)
                        if (adEventListener != null) {
                            adEventListener.onLoadError(adError.message)
                        }


                        Log.e(TAG, "onAdFailedAdaptiveBanner: $adError")
                    }
                })
                adView.loadAd(adRequest)



            }
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e(TAG, "LoadAdaptiveBanner: $e")
        }

    }

    /*
            adaptive banners*/ 
    private fun getAdSize(context: Context, adContainerView: FrameLayout): AdSize {
        // Determine the screen width (less decorations) to use for the ad width.
        // If the ad hasn't been laid out, default to the full screen width.
        val display = (context as Activity).windowManager.defaultDisplay
        // Screen metrics supply both the density and a fallback width for a container that has not
        // been laid out yet.
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)

        val density = outMetrics.density

        // A container not yet measured reports width 0, so the full screen width is used instead.
        var adWidthPixels = adContainerView.width.toFloat()
        if (adWidthPixels == 0f) {
            adWidthPixels = outMetrics.widthPixels.toFloat()
        }

        // Converts pixels to dp. Example: container width 0 on a 1080-pixel-wide screen at density
        // 2.75 gives 1080 / 2.75 = 392.7, truncated to 392 dp.
        val adWidth = (adWidthPixels / density).toInt()
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth)
    }


    /**
     * Requests native ads for list use. Offline, no request is made and no callback fires. The
     * listener gets each ad as it arrives, and nativeListAd keeps only the newest.
     */
    fun loadListNativeAd(context: Context, nativeAdID: String?, adEventListener: AdEventListener?) {


        // nativeAdID must be non-null once online, or the !! throws, since this method has no try
        // block.
        if (isNetworkAvailable(context)) {


            val builder = AdLoader.Builder(context, nativeAdID!!)

            // The ad is stored before the listener runs, so the listener can also read it through
            // nativeListAd.
            builder.forNativeAd { nativeAd ->
                this@AdmobAdManager.nativeListAd = nativeAd
                adEventListener?.onAdLoaded(nativeAd)


            }


            builder.withAdListener(object : AdListener() {

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    super.onAdFailedToLoad(loadAdError)
                    adEventListener?.onLoadError(loadAdError.message)
                    // Only the failure flag is set here; isNativeAdLoad is not touched by this
                    // method.
                    isNativeAdLoadFailed = true

                }


            }
            )


            // Video assets start muted; the same options are used in LoadNativeAd.
            val videoOptions = VideoOptions.Builder().setStartMuted(true).build()
            val adOptions = NativeAdOptions.Builder().setVideoOptions(videoOptions).build()
            builder.withNativeAdOptions(adOptions)

            val adLoaderLocal = builder.build()

            adLoaderLocal.loadAd(AdRequest.Builder().build())
        }


    }

    /**
     * Prefers slot 0 and falls back to slot 1; returns null only when both are empty.
     */
    fun getNativeAd(): NativeAd? {
        var nativeAdLocal: NativeAd? = mNativeAd0
        if (nativeAdLocal == null) {
            nativeAdLocal = mNativeAd1 ?: return null
        }

        return nativeAdLocal

    }

    /**
     * Serves native ads from the two-slot cache. If a cached ad exists, the listener gets it at
     * once and a fresh ad is requested to refill the cache. If not, the listener gets the first ad
     * that loads. Trace: the first call with both slots empty waits, and ad A fills slot 0 and
     * goes to the listener. The second call hands out A at once, and ad B then goes to slot 1
     * while A is dropped from slot 0. The third call hands out B, and ad C goes to slot 0 while
     * slot 1 is cleared.
     */
    fun LoadNativeAd(context: Context?, nativeAdID: String, adEventListener: AdEventListener?) {


        val builder = AdLoader.Builder(context!!, nativeAdID)

        // Records which slot was handed to the listener by this call, so onAdClosed knows which
        // slot to clear; it stays 0 when nothing cached was handed out.
        val deliveredSlot: AtomicInteger = AtomicInteger(0)

        builder.forNativeAd { unifiedNativeAd ->
            Log.d(TAG, "LoadNativeAd: ")
            // Only this branch, with an empty cache, notifies the listener; the other two branches
            // refresh the cache silently because this call already delivered a cached ad.
            if (mNativeAd1 == null && mNativeAd0 == null) {
                mNativeAd0 = unifiedNativeAd
                isNativeAdLoad = true

                if (adEventListener != null) {
                    Log.e(TAG, "2")
                    adEventListener.onAdLoaded(unifiedNativeAd)
                }
            } else if (mNativeAd1 == null) {
                // Slot 0 was full: the new ad goes to slot 1 and slot 0 is emptied, leaving only
                // the newest ad cached.
                Log.e(TAG, "3")
                mNativeAd1 = unifiedNativeAd
                mNativeAd0 = null
            } else if (mNativeAd0 == null) {
                // Mirror case: slot 1 was full, so the new ad moves into slot 0 and slot 1 is
                // emptied.
                Log.e(TAG, "4")
                mNativeAd0 = unifiedNativeAd
                mNativeAd1 = null
            }

        }

        builder.withAdListener(object : AdListener() {

            override fun onAdClosed() {
                super.onAdClosed()


                // Clears the slot whose ad was shown to the listener so that ad is not handed out
                // again.
                if (deliveredSlot.get() == 0) {
                    mNativeAd0 = null

                } else if (deliveredSlot.get() == 1) {
                    mNativeAd1 = null
                }
                // Starts a new cycle with the same arguments, which can hand a cached ad straight
                // to the listener.
                LoadNativeAd(context, nativeAdID, adEventListener)


            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                super.onAdFailedToLoad(loadAdError)
                isNativeAdLoadFailed = true

                adEventListener?.onLoadError(loadAdError.message)
                Log.e(TAG, "onAdFailedToLoadNative:" + loadAdError.code)
            }

            override fun onAdLoaded() {
                super.onAdLoaded()

            }

        })


        val videoOptions = VideoOptions.Builder().setStartMuted(true).build()
        val adOptions = NativeAdOptions.Builder().setVideoOptions(videoOptions).build()
        builder.withNativeAdOptions(adOptions)
        val adLoaderLocal = builder.build()
        // Slot 1 is preferred when both are filled; the listener is called on the caller's thread
        // before any network request starts.
        if (mNativeAd0 != null && mNativeAd1 != null) {
            deliveredSlot.set(1)
            if (adEventListener != null) {
                Log.e(TAG, "2222")
                adEventListener.onAdLoaded(mNativeAd1)
            }
        } else if (mNativeAd1 != null) {
            deliveredSlot.set(1)
            if (adEventListener != null) {
                Log.e(TAG, "3333")
                adEventListener.onAdLoaded(mNativeAd1)
            }
        } else if (mNativeAd0 != null) {
            deliveredSlot.set(0)
            if (adEventListener != null) {
                Log.e(TAG, "44444")
                adEventListener.onAdLoaded(mNativeAd0)
            }
        }
        // The refill request always runs, whether or not a cached ad was delivered above.
        adLoaderLocal.loadAd(AdRequest.Builder().build())


    }


    /**
     * Inflates a native layout, puts it into the container and binds the ad's assets. Offline,
     * nothing is inflated. isShowMedia picks the layout with a media area over the one without,
     * and isColorVariantEnable tints the ad tag and button blue. If adContainerView is null, the
     * view is bound but never attached.
     */
    fun populateUnifiedNativeAdView(
        context: Context?,
        adContainerView: FrameLayout?,
        nativeAd: NativeAd,
        isShowMedia: Boolean,
        isColorVariantEnable: Boolean = false
    ) {
        if (isNetworkAvailable(context!!)) {
            // Inflate a layout and add it to the parent ViewGroup.
            val inflater = LayoutInflater.from(context)
            // Each layout must have a NativeAdView as its root, or the cast throws.
            val adView = if (isShowMedia) {
                inflater.inflate(
                    R.layout.custom_native_admob_free_size,
                    null
                ) as NativeAdView
            } else {
                inflater.inflate(R.layout.custom_native_max_medium, null) as NativeAdView
            }

            // removeAllViews first, so a refreshed ad replaces the old one instead of sitting
            // beside it.
            if (adContainerView != null) {
                adContainerView.removeAllViews()
                adContainerView.addView(adView)
                adContainerView.visibility = View.VISIBLE
            }


            // Set the media view. Media content will be automatically populated.
            adView.mediaView = adView.findViewById(R.id.ad_media)

            // The media binding runs only when the layout has a media view; there, mediaContent
            // must be non-null or the !! throws, since this step is not inside a try.
            if (adView.mediaView != null) {

                adView.mediaView!!.setMediaContent(nativeAd.mediaContent!!)
            }

            // These two lookups are outside any try, so whichever layout is chosen must contain
            // both views when the flag is on.
            if (isColorVariantEnable) {
                adView.findViewById<TextView>(R.id.adTag)!!
                    .setBackgroundTintList(
                        ColorStateList.valueOf(
                            ContextCompat.getColor(
                                context,
                                R.color.blue
                            )
                        )
                    )
                adView.findViewById<Button>(R.id.ad_call_to_action)!!
                    .setBackgroundTintList(
                        ColorStateList.valueOf(
                            ContextCompat.getColor(
                                context,
                                R.color.blue
                            )
                        )
                    )
            }


            // Set other ad assets.
            adView.headlineView = adView.findViewById(R.id.ad_headline)
            // Each asset view is registered on the NativeAdView so the SDK can track clicks and
            // impressions on it.
            adView.bodyView = adView.findViewById(R.id.ad_body)
            adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)
            adView.iconView = adView.findViewById(R.id.ad_app_icon)
            adView.advertiserView = adView.findViewById(R.id.ad_advertiser)


            // The headline and media content are guaranteed to be in every UnifiedNativeAd.
            try {
                (adView.headlineView as TextView).text = nativeAd.headline
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // Each asset is set in its own try so a missing or mistyped view in one layout skips
            // only that asset. A null body or call to action becomes INVISIBLE, which keeps its
            // space, while a null icon or advertiser becomes GONE and frees its space.
            try {
                if (nativeAd.body == null) {
                    adView.bodyView!!.visibility = View.INVISIBLE
                } else {
                    adView.bodyView!!.visibility = View.VISIBLE
                    (adView.bodyView as TextView).text = nativeAd.body
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            try {
                if (nativeAd.callToAction == null) {
                    adView.callToActionView?.visibility = View.INVISIBLE
                } else {
                    adView.callToActionView?.visibility = View.VISIBLE
                    (adView.callToActionView as TextView).text = nativeAd.callToAction
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // Uses the ad's own drawable; the view is shown only after the image is set.
            try {
                if (nativeAd.icon == null) {
                    adView.iconView?.visibility = View.GONE
                } else {
                    (adView.iconView as ImageView).setImageDrawable(nativeAd.icon!!.drawable)
                    adView.iconView!!.visibility = View.VISIBLE
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            try {
                if (nativeAd.advertiser == null) {
                    adView.advertiserView!!.visibility = View.GONE
                } else {
                    (adView.advertiserView as TextView).text = nativeAd.advertiser
                    adView.advertiserView!!.visibility = View.VISIBLE
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }


            // This method tells the Google Mobile Ads SDK that you have finished populating your
            // native ad view with this native ad.
            adView.setNativeAd(nativeAd)


        }
    }


    /**
     * Same binding steps as populateUnifiedNativeAdView, but with a fixed layout, different view
     * ids and no body text. Offline, nothing is inflated or attached.
     */
    fun populateUnifiedNativeSmallAdView(
        context: Context?,
        adContainerView: FrameLayout?,
        nativeAd: NativeAd
    ) {
        if (isNetworkAvailable(context!!)) {
            // Inflate a layout and add it to the parent ViewGroup.
            val inflater = LayoutInflater.from(context)
            // The layout must have a NativeAdView root and the views with the ids used below; any
            // missing asset view is skipped by its try block.
            val adView =
                inflater.inflate(R.layout.custom_native__medium, null) as NativeAdView


            if (adContainerView != null) {
                adContainerView.removeAllViews()
                adContainerView.addView(adView)
                adContainerView.visibility = View.VISIBLE
            }


            // Set the media view. Media content will be automatically populated.
            adView.mediaView = adView.findViewById(R.id.mediaView)

            if (adView.mediaView != null) {

                adView.mediaView!!.setMediaContent(nativeAd.mediaContent!!)
            }


            // Set other ad assets.
            adView.headlineView = adView.findViewById(R.id.adTitle)
            adView.callToActionView = adView.findViewById(R.id.callToAction)
            adView.iconView = adView.findViewById(R.id.ad_app_icon)
            adView.advertiserView = adView.findViewById(R.id.ad_advertiser)


            // The headline and media content are guaranteed to be in every UnifiedNativeAd.
            try {
                (adView.headlineView as TextView).text = nativeAd.headline
            } catch (e: Exception) {
                e.printStackTrace()
            }

            try {
                if (nativeAd.callToAction == null) {
                    adView.callToActionView?.visibility = View.INVISIBLE
                } else {
                    adView.callToActionView?.visibility = View.VISIBLE
                    (adView.callToActionView as TextView).text = nativeAd.callToAction
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            try {
                if (nativeAd.icon == null) {
                    adView.iconView?.visibility = View.GONE
                } else {
                    (adView.iconView as ImageView).setImageDrawable(nativeAd.icon!!.drawable)
                    adView.iconView!!.visibility = View.VISIBLE
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            try {
                if (nativeAd.advertiser == null) {
                    adView.advertiserView!!.visibility = View.GONE
                } else {
                    (adView.advertiserView as TextView).text = nativeAd.advertiser
                    adView.advertiserView!!.visibility = View.VISIBLE
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }


            // This method tells the Google Mobile Ads SDK that you have finished populating your
            // native ad view with this native ad.
            adView.setNativeAd(nativeAd)


        }
    }

    /**
     * Same binding steps as the small variant, but with the language layout, and body text is
     * bound again. Offline, nothing is done, and a null container leaves the bound view
     * unattached.
     */
    fun populateUnifiedNativeLanguageAdView(
        context: Context?,
        adContainerView: FrameLayout?,
        nativeAd: NativeAd
    ) {
        if (isNetworkAvailable(context!!)) {
            // Inflate a layout and add it to the parent ViewGroup.
            val inflater = LayoutInflater.from(context)
            val adView =
                inflater.inflate(R.layout.custom_native_language_medium, null) as NativeAdView


            if (adContainerView != null) {
                adContainerView.removeAllViews()
                adContainerView.addView(adView)
                adContainerView.visibility = View.VISIBLE
            }


            // Set the media view. Media content will be automatically populated.
            adView.mediaView = adView.findViewById(R.id.mediaView)

            if (adView.mediaView != null) {

                adView.mediaView!!.setMediaContent(nativeAd.mediaContent!!)
            }


            // Set other ad assets.
            adView.headlineView = adView.findViewById(R.id.adTitle)
            adView.bodyView = adView.findViewById(R.id.adBody)
            adView.callToActionView = adView.findViewById(R.id.callToAction)
            adView.iconView = adView.findViewById(R.id.ad_app_icon)


            // The headline and media content are guaranteed to be in every UnifiedNativeAd.
            try {
                (adView.headlineView as TextView).text = nativeAd.headline
            } catch (e: Exception) {
                e.printStackTrace()
            }

            try {
                if (nativeAd.body == null) {
                    adView.bodyView!!.visibility = View.INVISIBLE
                } else {
                    adView.bodyView!!.visibility = View.VISIBLE
                    (adView.bodyView as TextView).text = nativeAd.body
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            try {
                if (nativeAd.callToAction == null) {
                    adView.callToActionView?.visibility = View.INVISIBLE
                } else {
                    adView.callToActionView?.visibility = View.VISIBLE
                    (adView.callToActionView as TextView).text = nativeAd.callToAction
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            try {
                if (nativeAd.icon == null) {
                    adView.iconView?.visibility = View.GONE
                } else {
                    (adView.iconView as ImageView).setImageDrawable(nativeAd.icon!!.drawable)
                    adView.iconView!!.visibility = View.VISIBLE
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            try {
                if (nativeAd.advertiser == null) {
                    adView.advertiserView!!.visibility = View.GONE
                } else {
                    (adView.advertiserView as TextView).text = nativeAd.advertiser
                    adView.advertiserView!!.visibility = View.VISIBLE
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }


            // This method tells the Google Mobile Ads SDK that you have finished populating your
            // native ad view with this native ad.
            adView.setNativeAd(nativeAd)


        }
    }

}
