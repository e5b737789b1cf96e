/*
 * Static entry points that a Unity game calls. init sets the device's ANDROID_ID as the ad SDK's
 * customer id, starts the SDK for the foreign zone, and then hands the activity and the Unity
 * callback to the shared UPAdSDKUnityVideoImpl instance. Every other method forwards to that same
 * instance. init therefore comes first: AdSdkTest shows that a bridge with no activity is never
 * ready and prints nothing.
 */
package com.up.ads.unity;

import android.app.Activity;
import android.provider.Settings;
import android.util.Log;

import com.up.ads.UPAdsSdk;

/** The ad SDK's calls for a Unity game: set-up, then the reward video. */
public class PolyProxy {

    public static void unityLogi(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void init(Activity activity, PolyProxyCallback callback) {
        // The customer id is the per-device ANDROID_ID from secure settings, so every launch on
        // one device reports the same id.
        UPAdsSdk.setCustomerId(Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID));
        UPAdsSdk.init(activity, UPAdsSdk.UPAdsGlobalZone.UPAdsGlobalZoneForeign);
        // Both setters reach the single getInstance() object, which is the one the later load,
        // show and report calls use.
        UPAdSDKUnityVideoImpl.getInstance().setActivity(activity);
        UPAdSDKUnityVideoImpl.getInstance().setUnityCallback(callback);
    }

    public static void loadRewardVideo() {
        UPAdSDKUnityVideoImpl.getInstance().loadRewardVideo();
    }

    public static boolean isRewardReady() {
        return UPAdSDKUnityVideoImpl.getInstance().isRewardReady();
    }

    public static void showReward(String placement) {
        UPAdSDKUnityVideoImpl.getInstance().showReward(placement);
    }

    public static void reportShowDid(String from) {
        UPAdSDKUnityVideoImpl.getInstance().reportShowDid(from);
    }

    public static void reportRewardGiven(String from) {
        UPAdSDKUnityVideoImpl.getInstance().reportRewardGiven(from);
    }

    public static void reportRewardCancel(String from) {
        UPAdSDKUnityVideoImpl.getInstance().reportRewardCancel(from);
    }

    public static void reportRewardClick(String from) {
        UPAdSDKUnityVideoImpl.getInstance().reportRewardClick(from);
    }

    public static void reportRewardClose(String from) {
        UPAdSDKUnityVideoImpl.getInstance().reportRewardClose(from);
    }
}
