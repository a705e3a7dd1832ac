// Stand-in for the ad service SDK's MobileAds (not served by any registry here): no network, nothing to set up.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static void initialize(Context context, String applicationId) {
    }
}
