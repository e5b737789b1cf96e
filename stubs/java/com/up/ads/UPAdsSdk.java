// Stand-in for the UP ads SDK: no ad service is reached; loads fill once init has run.
package com.up.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class UPAdsSdk {

    public enum UPAdsGlobalZone { UPAdsGlobalZoneForeign }

    public static String customerId;
    public static boolean inForeground;
    private static boolean initialized;

    public static void setCustomerId(String id) {
        customerId = id;
    }

    public static void init(Activity activity, UPAdsGlobalZone zone) {
        initialized = true;
    }

    public static void onApplicationResume() {
        inForeground = true;
    }

    public static void onApplicationPause() {
        inForeground = false;
    }

    /** Answers a load on the main thread: filled after init, failed before it. */
    public static void answerLoad(Runnable filled, Runnable failed) {
        new Handler(Looper.getMainLooper()).post(initialized ? filled : failed);
    }
}
