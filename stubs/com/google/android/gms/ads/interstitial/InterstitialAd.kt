/*
 * Plain stand-in for the Google Mobile Ads interstitial, an ad service that is not served here:
 * every load hands a new ad to onAdLoaded at once, and showing one only logs it, with no network
 * and no UI.
 */
package com.google.android.gms.ads.interstitial

import android.app.Activity
import android.content.Context
import android.util.Log
import com.google.android.gms.ads.AdRequest

class InterstitialAd private constructor(private val adUnitId: String) {

    fun show(activity: Activity) {
        Log.i("MobileAds", "Interstitial $adUnitId shown over ${activity.javaClass.simpleName}")
    }

    companion object {
        fun load(
            context: Context,
            adUnitId: String,
            adRequest: AdRequest,
            loadCallback: InterstitialAdLoadCallback
        ) {
            loadCallback.onAdLoaded(InterstitialAd(adUnitId))
        }
    }
}

abstract class InterstitialAdLoadCallback {
    open fun onAdLoaded(interstitialAd: InterstitialAd) {}
}
