// Stand-in for the UP ads SDK: an interstitial's load result.
package com.up.ads.wrapper.interstitial;

public interface UPInterstitialLoadCallback {
    void onLoadSuccessed(String placeId);
    void onLoadFailed(String placeId);
}
