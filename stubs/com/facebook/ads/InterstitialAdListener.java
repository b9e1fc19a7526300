/*
 * Stand-in for the Facebook Audience Network SDK (com.facebook.ads), an ad service that no
 * registry here serves: only what Single calls. No ad network exists here, so nothing ever loads.
 */
package com.facebook.ads;

public interface InterstitialAdListener extends AdListener {
    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
