// Stand-in for Google Mobile Ads, which no registry here serves: only the members this app calls, and no ad network.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAd {
    /** With no ad network here, every load fails. */
    public static void load(Context context, String adUnitId, AdRequest request,
            InterstitialAdLoadCallback callback) {
        callback.onAdFailedToLoad(new LoadAdError(2, "No ad network: " + adUnitId));
    }

    public abstract void show(Activity activity);
}
