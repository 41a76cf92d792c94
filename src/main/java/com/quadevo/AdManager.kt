/*
 * Keeps one preloaded interstitial ad for the whole app: initialize once, load to fill the shared
 * slot, then show, which empties the slot and starts the next load. The slot stays null until a
 * load succeeds, so show does nothing before then.
 */
package com.quadevo

import android.app.Activity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

object AdManager {

    private const val INTERSTITIAL_AD_ID =
        "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"

    private var mInterstitialAd: InterstitialAd? = null

    fun initializeMobileAds(activity: Activity) {
        MobileAds.initialize(activity)
    }

    fun loadInterstitialAd(activity: Activity) {
        val adRequest = AdRequest.Builder().build()

        InterstitialAd.load(
            activity,
            INTERSTITIAL_AD_ID,
            adRequest,
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    // Only a successful load fills the slot, and no failure callback is
                    // overridden, so a failed load leaves it null.
                    mInterstitialAd = interstitialAd
                }
            }
        )
    }

    fun showInterstitialAd(activity: Activity) {
        if (mInterstitialAd != null) {
            mInterstitialAd?.show(activity)
            // Clearing before the reload keeps the same ad from being shown twice.
            mInterstitialAd = null
            loadInterstitialAd(activity)
        }
    }
}
