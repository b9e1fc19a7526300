/*
 * Stand-in for the Facebook Audience Network SDK (com.facebook.ads), an ad service that no
 * registry here serves: only what Single calls. No ad network exists here, so nothing ever loads.
 */
package com.facebook.ads;

public interface AdListener {
    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
