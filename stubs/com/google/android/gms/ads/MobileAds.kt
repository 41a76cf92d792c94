/*
 * Plain stand-in for the Google Mobile Ads SDK, an ad service that is not served here:
 * initialising does nothing and a request carries no targeting.
 */
package com.google.android.gms.ads

import android.content.Context

object MobileAds {
    fun initialize(context: Context) {}
}

class AdRequest private constructor() {
    class Builder {
        fun build() = AdRequest()
    }
}
