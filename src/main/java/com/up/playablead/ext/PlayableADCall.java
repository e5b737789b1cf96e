/*
 * Declares native playable-ad entry points backed by a library loaded once at class
 * initialisation.
 */
package com.up.playablead.ext;

import android.content.Context;

import java.util.Map;

public class PlayableADCall {

    public static boolean loaded = false;

    static {
        // Catching Throwable lets a missing library leave loaded false instead of failing class
        // initialisation; callers should check loaded before using the native methods.
        try {
            System.loadLibrary("playad_ext_support");
            loaded = true;
        } catch (Throwable e) {

        }
    }

    public native static void notifyPlayAdCheck(Map<String, Object> param, Object call);
    public native static String notifyCheckText(String test);
    public native static String getPlayAdId(String adType);
    public native static void notifyPlayAdApply(String adId);
    public native static void notifyPlayAdLaunch(Context context);

}
