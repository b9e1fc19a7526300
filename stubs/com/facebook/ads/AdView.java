/*
 * Stand-in for the Facebook Audience Network SDK (com.facebook.ads), an ad service that no
 * registry here serves: only what Single calls. No ad network exists here, so nothing ever loads.
 */
package com.facebook.ads;

import android.content.Context;
import android.view.View;

/** A banner that stays empty. */
public class AdView extends View implements Ad {
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public void loadAd() {
    }

    public void setAdListener(AdListener listener) {
    }

    public void destroy() {
    }
}
