/*
 * Bridges a single rewarded video wrapper to a Unity-side callback through a lazily created
 * singleton holding the activity, the wrapper and a PolyProxyCallback. setActivity has to come
 * first: initWrapper, loadRewardVideo, isRewardReady and showReward do no ad work while the
 * activity is null. The wrapper listens to itself and hands each event to rewardCallback, which
 * sends a named reward_* message with the wrapper's placement. The load callback is built once and
 * reused, and the report methods pass their source string on only once the wrapper exists.
 */
package com.up.ads.unity;

import android.app.Activity;

import com.up.ads.reporter.UPAdReporterUnityImpl;
import com.up.ads.wrapper.video.BaseRewardVideoWrapper;
import com.up.ads.wrapper.video.UPRewardVideoAdListener;
import com.up.ads.wrapper.video.UPRewardVideoLoadCallback;

public class UPAdSDKUnityVideoImpl {

    /**
     * Created on the first getInstance call under a class lock, so concurrent first calls share
     * one object.
     */
    private static UPAdSDKUnityVideoImpl instance = null;
    private PolyProxyCallback mUnityCallback;
    private Activity mGameActivity;
    private AvidlyInnerRewardVideoWrapper mSingleWrapper;
    UPRewardVideoLoadCallback loadCallback;

    public static UPAdSDKUnityVideoImpl getInstance() {

        synchronized (UPAdSDKUnityVideoImpl.class) {
            if (instance == null) {
                instance = new UPAdSDKUnityVideoImpl();
            }
        }
        return instance;
    }

    private void initWrapper() {

        // Creates the wrapper at most once and only after an activity is set. It registers the
        // wrapper as its own video listener so SDK events pass through its methods and on to
        // rewardCallback.
        if (mGameActivity != null && mSingleWrapper == null) {

            mSingleWrapper = new AvidlyInnerRewardVideoWrapper(mGameActivity);
            mSingleWrapper.setUpVideoAdListener(mSingleWrapper);
            mSingleWrapper.callback = rewardCallback;
        }
    }

    protected void setActivity(Activity mGameActivity) {

        this.mGameActivity = mGameActivity;
    }

    protected void setUnityCallback(PolyProxyCallback mUnityCallback) {

        this.mUnityCallback = mUnityCallback;
    }

    /**
     * Each event becomes a Unity message, whose name the Unity side can match on, with fixed text
     * and the wrapper's placement. Events are dropped while no Unity callback is set.
     */
    private AvidlyInnerRewardVideoWrapper.InnerRewardVideoCallback rewardCallback = new AvidlyInnerRewardVideoWrapper.InnerRewardVideoCallback() {
        @Override
        public void onVideoAdLoadFail(AvidlyInnerRewardVideoWrapper w) {
            if (mUnityCallback != null)
                mUnityCallback.invokeUnitySendMessage("reward_didloadfail", "RewardVideo Ad onVideoAdLoadFail()", w.placement);

        }

        @Override
        public void onVideoAdLoadSuccess(AvidlyInnerRewardVideoWrapper w) {
            if (mUnityCallback != null)
                mUnityCallback.invokeUnitySendMessage("reward_didloadsuccess", "RewardVideo Ad onVideoAdLoadSuccess()", w.placement);
        }

        @Override
        public void onVideoAdDisplayed(AvidlyInnerRewardVideoWrapper w) {
            if (mUnityCallback != null)
                mUnityCallback.invokeUnitySendMessage("reward_didopen", "RewardVideo Ad onVideoAdDisplayed()", w.placement);
        }

        @Override
        public void onVideoAdClosed(AvidlyInnerRewardVideoWrapper w) {
            if (mUnityCallback != null)
                mUnityCallback.invokeUnitySendMessage("reward_didclose", "RewardVideo Ad onVideoAdClosed()", w.placement);
        }

        @Override
        public void onVideoAdReward(AvidlyInnerRewardVideoWrapper w) {
            if (mUnityCallback != null)
                mUnityCallback.invokeUnitySendMessage("reward_didgiven", "RewardVideo Ad onVideoAdReward()", w.placement);
        }

        @Override
        public void onVideoAdDontReward(AvidlyInnerRewardVideoWrapper adWrapper, String from) {

            if (mUnityCallback != null)
                mUnityCallback.invokeUnitySendMessage("reward_didabandon", "RewardVideo Ad onVideoAdDontReward()", adWrapper.placement);

        }

        @Override
        public void onVideoAdClicked(AvidlyInnerRewardVideoWrapper w) {
            if (mUnityCallback != null)
                mUnityCallback.invokeUnitySendMessage("reward_didclick", "RewardVideo Ad onVideoAdClicked()", w.placement);
        }
    };

    /**
     * This and the other report methods do nothing until the wrapper has been created.
     */
    protected void reportShowDid(String from) {

        if (mSingleWrapper != null) {
            mSingleWrapper.reportPluginShowDid(from);
        }
    }

    /**
     * Without an activity nothing loads. The first call creates the wrapper if needed and a load
     * callback that is reused afterwards. That callback turns SDK results into
     * reward_didloadsuccess or reward_didloadfail.
     */
    protected void loadRewardVideo() {

        if (mGameActivity == null)
            return;

        if (loadCallback == null) {

            if (mSingleWrapper == null) {

                initWrapper();
            }
            loadCallback = new UPRewardVideoLoadCallback() {
                @Override
                public void onLoadFailed() {
                    if (mSingleWrapper != null)
                        rewardCallback.onVideoAdLoadFail(mSingleWrapper);
                }

                @Override
                public void onLoadSuccessed() {
                    if (mSingleWrapper != null)
                        rewardCallback.onVideoAdLoadSuccess(mSingleWrapper);
                }
            };

        }
        mSingleWrapper.load(loadCallback);

    }

    protected void reportRewardGiven(String from) {

        if (mSingleWrapper != null) {

            mSingleWrapper.reportRDRewardGiven(from);
        }
    }

    protected void reportRewardCancel(String from) {
        if (mSingleWrapper != null) {
            mSingleWrapper.reportRDRewardCancel(from);
        }
    }

    /**
     * Creating the wrapper on the first query lets a readiness check work before any load; with no
     * activity the answer is false.
     */
    protected boolean isRewardReady() {
        if (mGameActivity == null)
            return false;

        if (mSingleWrapper == null) {

            initWrapper();
        }

        if (mSingleWrapper != null)
            return mSingleWrapper.isReady();
        else
            return false;
    }

    protected void reportRewardClick(String from) {
        if (mSingleWrapper != null) {
            mSingleWrapper.reportRDRewardClick(from);
        }
    }

    protected void reportRewardClose(String from) {
        if (mSingleWrapper != null) {
            mSingleWrapper.reportRDRewardClose(from);
        }
    }

    /**
     * Shows only if the wrapper reports ready. A plugin show report goes out only when the Unity
     * reporter is enabled, with text saying whether the ad was ready.
     */
    protected void showReward(String from) {

        if (mGameActivity == null) {
            PolyProxy.unityLogi("Reward ===>", "showReward show() fail, mGameActivity is ull ");
            return;
        }

        if (mSingleWrapper == null) {
            PolyProxy.unityLogi("Reward ===>", "showReward show() fail, mSingleWrapper is ull ");
            initWrapper();
        }

        PolyProxy.unityLogi("Reward ===>", "showReward : " + from + ", loadview: " + mSingleWrapper.displayed + ",ready: " + mSingleWrapper.isReady());

        if (mSingleWrapper.isReady()) {

            PolyProxy.unityLogi("Reward ===>", "showReward show() : " + from);
            // Set before show so the display, reward and close messages raised during this show
            // carry this source.
            mSingleWrapper.placement = from;
            mSingleWrapper.show(from);

            if (UPAdReporterUnityImpl.isEnabled())
                mSingleWrapper.reportPluginShow("will show reward ad from plugin.");
        } else if (UPAdReporterUnityImpl.isEnabled()) {

            mSingleWrapper.reportPluginShow("try to show reward ad from plugin, but not ready.");
        }

    }

    /**
     * Subclasses the SDK's reward video wrapper and is its own listener. It turns each SDK event
     * into a call on callback, passing itself so the handler can read placement.
     */
    static class AvidlyInnerRewardVideoWrapper extends BaseRewardVideoWrapper implements UPRewardVideoAdListener {

        public AvidlyInnerRewardVideoWrapper(Activity holder) {
            super(holder);
        }

        public interface InnerRewardVideoCallback {
            void onVideoAdReward(AvidlyInnerRewardVideoWrapper wrapper);
            void onVideoAdClosed(AvidlyInnerRewardVideoWrapper wrapper);
            void onVideoAdDisplayed(AvidlyInnerRewardVideoWrapper wrapper);
            void onVideoAdClicked(AvidlyInnerRewardVideoWrapper wrapper);
            void onVideoAdDontReward(AvidlyInnerRewardVideoWrapper wrapper, String reason);
            void onVideoAdLoadSuccess(AvidlyInnerRewardVideoWrapper wrapper);
            void onVideoAdLoadFail(AvidlyInnerRewardVideoWrapper wrapper);
        }

        /**
         * Null until initWrapper assigns it; each listener method checks it first.
         */
        InnerRewardVideoCallback callback;
        /**
         * Set to true on a display event and never reset in this class.
         */
        boolean displayed;
        String placement;

        @Override
        public void onVideoAdClicked() {
            if(callback!= null) {
                callback.onVideoAdClicked(this);
            }
        }

        @Override
        public void onVideoAdDisplayed() {
            displayed = true;
            if(callback!= null) {
                callback.onVideoAdDisplayed(this);
            }
        }

        @Override
        public void onVideoAdClosed() {
            if(callback!= null) {
                callback.onVideoAdClosed(this);
            }
        }

        @Override
        public void onVideoAdReward() {
            if(callback!= null) {
                callback.onVideoAdReward(this);
            }
        }

        @Override
        public void onVideoAdDontReward(String from) {
            if(callback!= null) {
                callback.onVideoAdDontReward(this, from);
            }
        }
    }
}
