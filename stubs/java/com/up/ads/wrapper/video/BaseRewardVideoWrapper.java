// Stand-in for the UP ads SDK: a reward video, ready from a filled load until it is shown; a show
// tells its listener displayed, reward and closed on the main thread. Reports are printed.
package com.up.ads.wrapper.video;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.up.ads.UPAdsSdk;

public class BaseRewardVideoWrapper {

    private UPRewardVideoAdListener listener;
    private boolean ready;

    public BaseRewardVideoWrapper(Activity holder) {
    }

    public void setUpVideoAdListener(UPRewardVideoAdListener listener) {
        this.listener = listener;
    }

    public void load(final UPRewardVideoLoadCallback callback) {
        UPAdsSdk.answerLoad(() -> {
            ready = true;
            callback.onLoadSuccessed();
        }, callback::onLoadFailed);
    }

    public boolean isReady() {
        return ready;
    }

    public void show(String placement) {
        if (!ready) {
            return;
        }
        ready = false;
        System.out.println("ad: reward video shown at " + placement);
        final UPRewardVideoAdListener shown = listener;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (shown != null) {
                shown.onVideoAdDisplayed();
                shown.onVideoAdReward();
                shown.onVideoAdClosed();
            }
        });
    }

    public void reportPluginShow(String msg) {
        report("plugin show", msg);
    }

    public void reportPluginShowDid(String from) {
        report("plugin show did", from);
    }

    public void reportRDRewardGiven(String from) {
        report("reward given", from);
    }

    public void reportRDRewardCancel(String from) {
        report("reward cancel", from);
    }

    public void reportRDRewardClick(String from) {
        report("reward click", from);
    }

    public void reportRDRewardClose(String from) {
        report("reward close", from);
    }

    private void report(String what, String text) {
        System.out.println("ad report: " + what + ": " + text);
    }
}
