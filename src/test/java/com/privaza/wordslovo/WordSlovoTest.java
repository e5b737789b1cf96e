/*
 * Each test drives WordSlovo's statics as Lua would and checks the effect in one of three places:
 * lines printed by the stub SDK and bridge, Robolectric shadows and logs, or static fields the
 * code sets. Because printed returns the whole buffer since launch, a repeated assertion with the
 * same text means nothing new was printed in between.
 */
package com.privaza.wordslovo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.facebook.FacebookSdk;
import com.facebook.LoggingBehavior;
import com.tencent.bugly.crashreport.CrashReport;
import com.up.ads.UPAdsSdk;
import com.up.ads.unity.BaseProxy;

import org.cocos2dx.lib.Cocos2dxBitmap;
import org.cocos2dx.utils.PSNative;
import org.cocos2dx.utils.PSNetwork;
import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.TimeZone;

/** WordSlovo's jobs as the game's Lua scripts call them, on the start's host set-up. */
public class WordSlovoTest extends AppHost {

    /**
     * Only direct children of the content view are searched. The engine's frame layout and any
     * banner view also sit there, so the 10-by-10 size is what singles out the icon.
     */
    private ImageView icon() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        for (int i = 0; i < content.getChildCount(); i++) {
            View child = content.getChildAt(i);
            if (child instanceof ImageView && child.getLayoutParams().width == 10 && child.getLayoutParams().height == 10) {
                return (ImageView) child;
            }
        }
        throw new AssertionError("no 10x10 icon");
    }

    @Test
    public void startBringsUpTheBlinkingIconAndTheSdks() throws Exception {
        // The sleep and drain come before the alpha check; by then the icon is expected to be
        // almost fully transparent.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(icon().getAlpha() < 0.01f);
        assertEquals(activity, PSNative.activity);
        assertEquals(activity, PSNetwork.activity);
        assertEquals("YOUR_FLURRY_KEY", WordSlovo.flurryKey);
        assertNotNull(WordSlovo.clipboardManager);
        assertNotNull(WordSlovo.appEventsLogger);
        // Before any notification intent, the push tag reads "-1"; compare the "0" it reads after
        // removeLocalPushTag.
        assertEquals("-1", WordSlovo.getLocalPushTag());
    }

    @Test
    public void interstitialIsReadyUntilShown() {
        // The interstitial is already loaded from launch, because the stub SDK answers loads as
        // filled once init has run.
        assertTrue(WordSlovo.isInterstitialReady());
        WordSlovo.showInterstitialAD();
        // The stub prints one line per show and then clears ready, so the second check fails as a
        // shown ad should.
        assertEquals("ad: interstitial interstitial_001 shown\n", printed());
        assertFalse(WordSlovo.isInterstitialReady());
    }

    @Test
    public void bannerShowsHidesAndGoes() {
        assertTrue(WordSlovo.isBannerReady());
        // The argument is empty, yet banner_001 is printed, so the place id comes from WordSlovo
        // rather than from the argument.
        WordSlovo.showBottomADBannar("");
        WordSlovo.hiddenBottomADBannar();
        WordSlovo.showBottomADBannar("");
        // hiddenAllAds gives the second "hidden" line, and the removal then reports the same place
        // id.
        WordSlovo.hiddenAllAds();
        WordSlovo.removeBottomADBanner();
        assertEquals("ad: banner banner_001 shown\nad: banner hidden\nad: banner banner_001 shown\n"
                + "ad: banner hidden\nad: banner banner_001 removed\n", printed());
    }

    @Test
    public void rewardReachesTheLuaListener() {
        WordSlovo.setRewardedAdListener(7);
        assertTrue(WordSlovo.isRewardVideoReady());
        // A null placement shows and prints nothing, and the video stays ready, as the next call
        // proves.
        WordSlovo.showRewardVideo(null);
        assertEquals("", printed());
        WordSlovo.showRewardVideo("level_end");
        // The lua line comes from the displayed, reward and closed callbacks run on the looper.
        // Listener 7 gets an empty string, hence the trailing space.
        assertEquals("ad: reward video shown at level_end\nlua 7 \n", printed());
        assertFalse(WordSlovo.isRewardVideoReady());
    }

    @Test
    public void rewardWithoutListenerCallsNoLua() {
        WordSlovo.showRewardVideo("level_end");
        assertEquals("ad: reward video shown at level_end\n", printed());
    }

    @Test
    public void eventsReachFacebookWithTheirJsonParameters() {
        FacebookSdk.setIsDebugEnabled(true);
        FacebookSdk.addLoggingBehavior(LoggingBehavior.APP_EVENTS);
        // Facebook writes app-event lines to the log under FacebookSDK.AppEvents only with debug
        // on and APP_EVENTS logging added, so both are set before any event.
        WordSlovo.callFlurryOnEvent("level_done", "{\"level\":\"3\"}", "true");
        WordSlovo.callFlurryEndTimed("level_done");
        WordSlovo.setFlurryUserId("player-1");
        // Text that is not JSON still logs the event under its name.
        WordSlovo.callFlurryOnEvent("not_json", "level 3", "false");
        StringBuilder events = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FacebookSDK.AppEvents")) {
            events.append(item.msg);
        }
        // The pattern requires the event name to appear before its parameter in the logged text.
        assertTrue(events.toString().matches(".*\"_eventName\":\"level_done\".*\"level\":\"3\".*"));
        assertTrue(events.toString().contains("\"_eventName\":\"not_json\""));
    }

    @Test
    public void buglyGetsTheUserId() {
        WordSlovo.setBuglyInfo("player-1");
        // The drain lets any work that setBuglyInfo posted run before the user id is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("player-1", CrashReport.getUserId());
    }

    private Intent chosen() {
        // The next started activity is a chooser, and the share or mail intent travels in its
        // EXTRA_INTENT.
        return shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void shareSendsTextOrACopiedImage() throws Exception {
        // An empty image path shares plain text only.
        WordSlovo.shareToFriends("my score", "Word Slovo", "Share", "");
        shadowOf(Looper.getMainLooper()).idle();
        Intent text = chosen();
        assertEquals("text/plain", text.getType());
        assertEquals("my score", text.getStringExtra(Intent.EXTRA_TEXT));

        File image = File.createTempFile("score", ".png");
        Files.write(image.toPath(), new byte[] {1, 2, 3});
        // With a path, the file is copied to share.png in external storage and that copy's file
        // URI is shared; the byte comparison confirms the copy holds the same content.
        WordSlovo.shareToFriends("my score", "Word Slovo", "Share", image.getPath());
        shadowOf(Looper.getMainLooper()).idle();
        Intent withImage = chosen();
        File copy = new File(Environment.getExternalStorageDirectory(), "share.png");
        assertEquals("image/png", withImage.getType());
        assertEquals(Uri.fromFile(copy), withImage.getParcelableExtra(Intent.EXTRA_STREAM));
        assertTrue(Arrays.equals(new byte[] {1, 2, 3}, Files.readAllBytes(copy.toPath())));
    }

    @Test
    public void mailGoesToAMailtoChooser() {
        // The recipient goes into a mailto: URI on ACTION_SENDTO, not into an extra.
        WordSlovo.sendMail("help@example.com", "Hello", "Body");
        Intent mail = chosen();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals(Uri.parse("mailto:help@example.com"), mail.getData());
        assertEquals("Hello", mail.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void appFactsComeFromTheManifest() {
        TimeZone zone = TimeZone.getDefault();
        // GMT+03:00 has no daylight time, so its offset is 10800 seconds on any date.
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+03:00"));
        try {
            assertEquals(10800, WordSlovo.getSecondsFromGMT());
            TimeZone.setDefault(TimeZone.getTimeZone("Asia/Singapore")); // UTC+7:30 in 1970, UTC+8 now
            // 28800 is 8 hours, which shows the offset is taken at the current time; an offset
            // read at the epoch would be 27000.
            assertEquals(28800, WordSlovo.getSecondsFromGMT());
        } finally {
            TimeZone.setDefault(zone);
        }
        // Package name, version and label come from the test build's manifest.
        assertEquals("com.privaza.wordslovo", WordSlovo.getAppPackageName());
        assertEquals("1.0", WordSlovo.getStringVersionName());
        assertEquals(1, WordSlovo.getStringVersionCode());
        assertEquals("WordSlovo", WordSlovo.getAppName());
        // The install time is checked only as a string of digits.
        assertTrue(WordSlovo.getAppInstallTime().matches("\\d+"));
    }

    @Test
    public void clipTextReachesTheClipboard() {
        WordSlovo.setClipText("SLOVO");
        assertEquals("SLOVO", WordSlovo.clipboardManager.getPrimaryClip().getItemAt(0).getText());
    }

    @Test
    public void notificationTagReachesLuaUntilRemoved() {
        // Lua function 3 is registered before the intent, so the notification reaches it with the
        // receiveLocalNotification message.
        WordSlovo.setNativeCall(3);
        controller.newIntent(new Intent().putExtra("tag", 5));
        assertEquals("lua 3 {\"main\":\"receiveLocalNotification\"}\n", printed());
        assertEquals("5", WordSlovo.getLocalPushTag());
        WordSlovo.removeLocalPushTag();
        // After removal the tag reads "0", not the "-1" seen before any notification.
        assertEquals("0", WordSlovo.getLocalPushTag());
        WordSlovo.callPushNativeFun();
        // There is still only one lua line since launch, so callPushNativeFun added nothing once
        // the tag was removed.
        assertEquals("lua 3 {\"main\":\"receiveLocalNotification\"}\n", printed());
    }

    @Test
    public void assetNamesAreFilteredBySuffix() throws Exception {
        // The expected text is the images folder's asset listing as a JSON array; both "*" and ""
        // mean no filter.
        String all = new JSONArray(activity.getAssets().list("images")).toString();
        assertEquals(all, WordSlovo.getAssetsFilesNameList("images", "*"));
        assertEquals(all, WordSlovo.getAssetsFilesNameList("images", ""));
        // Only the one name ending in mask.png is kept.
        assertEquals("[\"android-logo-mask.png\"]", WordSlovo.getAssetsFilesNameList("images", "mask.png"));
        // A null suffix gives an empty array, not the full list.
        assertEquals("[]", WordSlovo.getAssetsFilesNameList("images", null));
    }

    @Test
    public void shadowColorReachesTheEngine() {
        WordSlovo.preSetShadowColor(10, 20, 30, 40);
        // WordSlovo takes r, g, b, a, while Color.argb takes alpha first.
        assertEquals(Color.argb(40, 10, 20, 30), Cocos2dxBitmap.shadowColor);
    }

    @Test
    public void payResultReachesLua() {
        WordSlovo.setPayLisenter(4);
        WordSlovo.onPayCallBackInfo("paid");
        // The pay text reaches Lua function 4 unchanged.
        assertEquals("lua 4 paid\n", printed());
    }

    @Test
    public void lifecycleReachesTheSdks() throws Exception {
        // Pause and resume reach both the ad SDK's foreground flag and the focus flag.
        controller.pause();
        assertFalse(UPAdsSdk.inForeground);
        assertFalse(BaseProxy.hasFocus);
        controller.resume();
        assertTrue(UPAdsSdk.inForeground);
        assertTrue(BaseProxy.hasFocus);

        View decor = activity.getWindow().getDecorView();
        // The flags are cleared first so that the fullscreen bit can only come from the focus
        // handler.
        decor.setSystemUiVisibility(0);
        controller.windowFocusChanged(true);
        assertTrue((decor.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_FULLSCREEN) != 0);

        // After destroy, the alpha is sampled, time passes, and the alpha must stay the same, so
        // the blinking stops with the activity.
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        float alpha = icon().getAlpha();
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(alpha, icon().getAlpha(), 0f);
    }
}
