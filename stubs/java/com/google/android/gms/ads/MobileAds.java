/*
 * Stand-in for the Mobile Ads SDK entry point (com.google.android.gms.ads.MobileAds): the SDK's API
 * artifact is not served here, and ad services are not rebuilt. initialize() reports that no ad
 * adapter was started.
 */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Collections;

public final class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        InitializationStatus status = Collections::emptyMap;
        if (listener != null) {
            listener.onInitializationComplete(status);
        }
    }
}
