/*
 * Stand-in for the Facebook Audience Network SDK (com.facebook.ads), an ad service that no
 * registry here serves: only what Single calls. No ad network exists here, so nothing ever loads.
 */
package com.facebook.ads;

import android.content.Context;

/** An interstitial that never loads, so it is never shown. */
public class InterstitialAd implements Ad {
    public InterstitialAd(Context context, String placementId) {
    }

    public void loadAd() {
    }

    public boolean isAdLoaded() {
        return false;
    }

    public boolean show() {
        return false;
    }

    public void setAdListener(InterstitialAdListener listener) {
    }

    public void destroy() {
    }
}
