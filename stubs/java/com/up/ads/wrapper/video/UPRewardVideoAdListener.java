// Stand-in for the UP ads SDK: what a reward video tells while it is shown.
package com.up.ads.wrapper.video;

public interface UPRewardVideoAdListener {
    void onVideoAdReward();
    void onVideoAdDisplayed();
    void onVideoAdDontReward(String from);
    void onVideoAdClosed();
    void onVideoAdClicked();
}
