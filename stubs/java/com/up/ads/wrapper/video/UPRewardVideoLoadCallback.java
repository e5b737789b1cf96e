// Stand-in for the UP ads SDK: a reward video's load result.
package com.up.ads.wrapper.video;

public interface UPRewardVideoLoadCallback {
    void onLoadSuccessed();
    void onLoadFailed();
}
