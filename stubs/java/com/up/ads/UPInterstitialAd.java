// Stand-in for the UP ads SDK: an interstitial, ready from a filled load until it is shown.
package com.up.ads;

import android.app.Activity;

import com.up.ads.wrapper.interstitial.UPInterstitialLoadCallback;

public class UPInterstitialAd {

    private final String placeId;
    private boolean ready;

    public UPInterstitialAd(Activity activity, String placeId) {
        this.placeId = placeId;
    }

    public void load(final UPInterstitialLoadCallback callback) {
        UPAdsSdk.answerLoad(() -> {
            ready = true;
            callback.onLoadSuccessed(placeId);
        }, () -> callback.onLoadFailed(placeId));
    }

    public boolean isReady() {
        return ready;
    }

    public void show() {
        if (ready) {
            ready = false;
            System.out.println("ad: interstitial " + placeId + " shown");
        }
    }
}
