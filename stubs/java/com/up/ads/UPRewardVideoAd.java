// Stand-in for the UP ads SDK: the app's one reward video.
package com.up.ads;

import android.app.Activity;

import com.up.ads.wrapper.video.BaseRewardVideoWrapper;

public class UPRewardVideoAd extends BaseRewardVideoWrapper {

    private static UPRewardVideoAd instance;

    private UPRewardVideoAd(Activity activity) {
        super(activity);
    }

    public static synchronized UPRewardVideoAd getInstance(Activity activity) {
        if (instance == null) {
            instance = new UPRewardVideoAd(activity);
        }
        return instance;
    }
}
