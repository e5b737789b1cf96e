/*
 * Drives the Unity bridge through PolyProxy's statics, and also directly on fresh
 * UPAdSDKUnityVideoImpl instances that have no shared state. Every Unity message is recorded in a
 * list as its event and placement. The printed buffer shows what reached the stub SDK, and the
 * list shows what reached Unity.
 */
package com.up.ads.unity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.privaza.wordslovo.AppHost;
import com.up.playablead.ext.PlayableADCall;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** The Unity bridge through PolyProxy, and the playable-ad natives, on the start's host set-up. */
public class AdSdkTest extends AppHost {

    private final List<String> unity = new ArrayList<>();
    /**
     * Only the event and placement are kept; the log text is dropped.
     */
    private final PolyProxyCallback callback = (event, log, placement) -> unity.add(event + " " + placement);

    @Test
    public void rewardVideoLoadsAndShowsAtItsPlacement() {
        PolyProxy.init(activity, callback);
        PolyProxy.loadRewardVideo();
        // The load is answered on the main looper, so the drain must come before readiness is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(PolyProxy.isRewardReady());
        PolyProxy.showReward("shop");
        // A show prints the stub's line first and then the plugin-show report.
        assertEquals("ad: reward video shown at shop\nad report: plugin show: will show reward ad from plugin.\n", printed());
        assertFalse(PolyProxy.isRewardReady());
        PolyProxy.loadRewardVideo();
        shadowOf(Looper.getMainLooper()).idle();
        // Only the last five messages are compared, so anything sent before them is not checked.
        // The first load carries a null placement because nothing has been shown yet; the reload
        // after the show carries "shop".
        assertEquals(List.of("reward_didloadsuccess null", "reward_didopen shop", "reward_didgiven shop",
                "reward_didclose shop", "reward_didloadsuccess shop"), unity.subList(unity.size() - 5, unity.size()));
    }

    @Test
    public void pluginEventsAreReported() {
        PolyProxy.init(activity, callback);
        PolyProxy.isRewardReady();
        PolyProxy.reportShowDid("a");
        PolyProxy.reportRewardGiven("b");
        PolyProxy.reportRewardCancel("c");
        PolyProxy.reportRewardClick("d");
        PolyProxy.reportRewardClose("e");
        assertEquals("ad report: plugin show did: a\nad report: reward given: b\nad report: reward cancel: c\n"
                + "ad report: reward click: d\nad report: reward close: e\n", printed());
    }

    @Test
    public void withoutAnActivityNothingIsReadyOrShown() {
        // A fresh instance, not the shared one, so no activity has been set on it.
        UPAdSDKUnityVideoImpl bridge = new UPAdSDKUnityVideoImpl();
        bridge.setUnityCallback(callback);
        assertFalse(bridge.isRewardReady());
        bridge.showReward("shop");
        bridge.reportRewardGiven("shop");
        // With no activity, even the report prints nothing.
        assertEquals("", printed());
    }

    @Test
    public void showWhenNotReadySendsTheNotReadyReport() {
        UPAdSDKUnityVideoImpl bridge = new UPAdSDKUnityVideoImpl();
        bridge.setActivity(activity);
        bridge.setUnityCallback(callback);
        // Show on this instance finds nothing ready, so it sends the not-ready report and Unity
        // hears nothing.
        bridge.showReward("shop");
        assertEquals("ad report: plugin show: try to show reward ad from plugin, but not ready.\n", printed());
        assertTrue(unity.isEmpty());
    }

    @Test
    public void playableAdLibraryLoadsAndAnswers() {
        assertTrue(PlayableADCall.loaded);
        // The check text comes back unchanged.
        assertEquals("level 3", PlayableADCall.notifyCheckText("level 3"));
    }
}
