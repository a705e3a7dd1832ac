// Stand-in for the ad service SDK's InterstitialAd (not served by any registry here). There is no ad network:
// nothing loads and show() shows nothing; it only counts the calls.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    public static int shows;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
    }

    public void setAdListener(AdListener listener) {
    }

    public void show() {
        shows++;
    }
}
