/*
 * Runs the Cocos2d-x game activity and a set of static helpers that all reach the activity through
 * the static instance set in onCreate. onCreate sets up the ad SDK, analytics and crash reporting,
 * and starts ad loading last, so a static call made before it finishes meets a null instance or
 * null ad objects. The Lua side registers callback ids with setters such as setRewardedAdListener,
 * setPayLisenter and setNativeCall. Java later answers by queueing a Runnable on the GL thread
 * that calls the Lua function with that id. A ready check passes only when the load-callback flag
 * is set and the ad's own isReady also holds.
 */
package com.privaza.wordslovo;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.facebook.appevents.AppEventsLogger;
import com.tencent.bugly.crashreport.CrashReport;
import com.up.ads.UPAdsSdk;
import com.up.ads.UPInterstitialAd;
import com.up.ads.UPRewardVideoAd;
import com.up.ads.unity.BaseProxy;
import com.up.ads.wrapper.banner.UPGameEasyBannerWrapper;
import com.up.ads.wrapper.interstitial.UPInterstitialLoadCallback;
import com.up.ads.wrapper.video.UPRewardVideoAdListener;
import com.up.ads.wrapper.video.UPRewardVideoLoadCallback;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Calendar;
import java.util.Iterator;
import java.util.Timer;
import java.util.TimerTask;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxBitmap;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.cocos2dx.utils.PSNative;
import org.cocos2dx.utils.PSNetwork;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.FlurryHelper;

public class WordSlovo extends Cocos2dxActivity{
	/**
	 * Set in onCreate; every static method below dereferences it, so they depend on the activity
	 * having been created.
	 */
	public static WordSlovo instance;                   //  实例
	public static String payChannel = null;
	public static String platform = "android";         //  平台
	public static String flurryKey = "";
	public static ClipboardManager clipboardManager = null;
	public static String moneyLocalData = "";
	/**
	 * Holds the launching intent's int extra "tag" as a string. "0" means no pending notification
	 * and is the value removeLocalPushTag restores.
	 */
	public static String localPushTag = "0";           //  本地唯一通知推送消息ID
	public static AppEventsLogger appEventsLogger = null;	// Facebook Analytics

	UPInterstitialAd interstitialAd;
	UPRewardVideoAd rewardVideoAd;
	/**
	 * Lua function ids start at -1, meaning none registered; the methods that call into Lua check
	 * for a value of at least 0 first.
	 */
	public int bannerCallbackId = -1;
	public int rewardedAdListenerId = -1;				// 奖励广告
	public int nativeCallId = -1;						//本地通知
	public int payCallbackId = -1;						//pay回调

	private int frameCount = 0;
	private Timer blinkTimer = new Timer();

	/**
	 * False between onResume and onPause, true otherwise, including before the first resume.
	 */
	private boolean paused = true;

	/**
	 * Set only by the load callbacks registered in upSdkSetLoadListener.
	 */
	private boolean interstitialReady = false;
	private boolean rewardVideoReady = false;
	private int mCurrentColor = Color.BLACK;
	/**
	 * The blink timer flips this between 0.004 and 0 every 100 ms.
	 */
	float blinkAlpha = 0.004f;

	static {
        // Loads the native game library when the class is initialised, before any activity method
        // runs.
        System.loadLibrary("game");
    }

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come first, because upSdkGetAndroidId and upSdkSetLoadListener, called further
		// down, read instance.
		instance = this;

		hideSystemUi();

		// A 10 by 10 pixel launcher icon pinned to the bottom right corner, whose alpha the timer
		// below keeps flipping.
		final ImageView imageView = new ImageView(this);
		imageView.setImageResource(R.mipmap.ic_launcher);
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(10, 10);
		params.gravity = Gravity.BOTTOM | Gravity.RIGHT;
		this.addContentView(imageView, params);

		// The TimerTask runs on the timer's own thread, so the alpha change is posted to the UI
		// thread. Flipping by float equality works because blinkAlpha only ever holds one of the
		// two literals 0.004f and 0.
		TimerTask task = new TimerTask() {
			@Override
			public void run() {
				runOnUiThread(new Runnable() {

					@Override
					public void run() {
						imageView.setAlpha(blinkAlpha);
						blinkAlpha = blinkAlpha == 0.004f ? 0 : 0.004f;
					}
				});
			}
		};

		// First tick after 100 ms, then every 100 ms until onDestroy cancels the timer.
		blinkTimer.schedule(task, 100,100);

		RelativeLayout layout = new RelativeLayout(this);
		RelativeLayout.LayoutParams rlLayoutParams =
				new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		this.addContentView(layout, rlLayoutParams);        //  添加到容器
		PSNative.init(this);
		PSNetwork.init(this);

		// 注入Ad id
		UPAdsSdk.setCustomerId(upSdkGetAndroidId());
		UPAdsSdk.init(WordSlovo.instance, UPAdsSdk.UPAdsGlobalZone.UPAdsGlobalZoneForeign);			    //  手动指定服务器区域

		UPGameEasyBannerWrapper.getInstance().initGameBannerWithActivity(WordSlovo.this);				//	Banner

		// Both ad objects must exist before upSdkSetLoadListener runs at the end of onCreate,
		// since it loads each of them.
		interstitialAd = new UPInterstitialAd(instance, "interstitial_001");            //  实例化插屏广告
		rewardVideoAd = UPRewardVideoAd.getInstance(WordSlovo.this);				//	激励视频


		// Any failure reading the meta-data is swallowed, and FlurryHelper.init still runs with
		// whatever flurryKey then holds.
		try {
			ApplicationInfo appInfo = this.getPackageManager().getApplicationInfo(this.getPackageName(), PackageManager.GET_META_DATA);
			flurryKey = appInfo.metaData.getString("Flurry_key");
		} catch (Exception e) {

		}
		FlurryHelper.init(this, flurryKey);

		CrashReport.initCrashReport(this, "YOUR_BUGLY_APP_ID", true);

		clipboardManager = (ClipboardManager)getSystemService(Context.CLIPBOARD_SERVICE);
		appEventsLogger = AppEventsLogger.newLogger(this);

		// Without a "tag" extra, getIntExtra yields -1, so the stored tag becomes "-1" rather than
		// "0".
		if (getIntent() != null) {
			localPushTag = String.valueOf(getIntent().getIntExtra("tag",-1));
		}

		// Starts the interstitial and rewarded video loads now that instance and both ad objects
		// are set.
		upSdkSetLoadListener();

	}

	@Override  
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Replaces the tag with the one from the new intent, then tries to deliver it to Lua. An
		// intent without the extra gives "-1", which is not "0" and so still fires if a callback
		// is registered.
		if (intent != null) {
			localPushTag = String.valueOf(intent.getIntExtra("tag",-1));
			instance.callPushNativeFun();
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	@Override
	protected void onStart() {
	    super.onStart();
	    FlurryHelper.onStart(this);
	}

	@Override
	protected void onStop() {
	    super.onStop();
	    FlurryHelper.onStop(this);
	}
	
	@Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        // Immersive flags can be cleared while focus is away, so they are reapplied each time
        // focus returns.
        if (hasFocus) {
            hideSystemUi();
        }
    }

	@Override
	protected void onResume() {
		super.onResume();
		paused = false;
		// The ad SDK and BaseProxy are told about every resume and pause, mirroring the paused
		// flag.
		UPAdsSdk.onApplicationResume();
		BaseProxy.onApplicationFocus(true);
	}

	@Override
	protected void onPause() {
		super.onPause();
		paused = true;
		UPAdsSdk.onApplicationPause();
		BaseProxy.onApplicationFocus(false);
	}

	@Override
	protected void onDestroy() {
		// Stops the blink task before the activity is torn down.
		blinkTimer.cancel();
		blinkTimer = null;
		super.onDestroy();
	}

	private void hideSystemUi() {
		// Sticky immersive mode: the status and navigation bars are hidden, and layout is drawn as
		// if they were absent. Bars swiped in by the user hide again by themselves.
		getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
			| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
			| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
			| View.SYSTEM_UI_FLAG_FULLSCREEN);
	}


	/** 插屏广告 是否就绪**/
	public static boolean isInterstitialReady() {
        // The flag alone stays true after a successful load, so the ad's own isReady is checked as
        // well.
        if ((instance.interstitialReady) && (instance.interstitialAd.isReady())) {
            return true;
        }
        else
        {
            return false;
        }
    }

	/**  展示插屏广告 **/
	public static void showInterstitialAD() {
		// Does nothing when no ad is ready; no new load is started here.
		if ((instance.interstitialAd != null) && (instance.interstitialAd.isReady())) {
			instance.interstitialAd.show();
		}
	}

	/** 是否准备banner广告 **/
	public static boolean isBannerReady() {
		// Reports true without consulting the banner wrapper.
		return true;
	}

	/**  展示底部banner广告 **/
	public static void showBottomADBannar(final String param) {
		UPGameEasyBannerWrapper.getInstance().showBottomBannerAtADPlaceId("banner_001");															//	Banner
	}

	/**  移除banner广告 **/
	public static void removeBottomADBanner() {
		// Unlike hiddenBottomADBannar, which only hides the banner, this removes the wrapper's
		// callback for placement "banner_001", the same id showBottomADBannar shows.
		UPGameEasyBannerWrapper.getInstance().removeBannerCallbackAtADPlaceId("banner_001");
	}

	/**  隐藏底部banner广告 **/
	public static void hiddenBottomADBannar() {
		UPGameEasyBannerWrapper.getInstance().hideBottomBanner();
	}

	/** 是否准备原生banner广告 **/
	public static boolean isNativeBannerReady() {
		return false;
	}

	/**  展示原生广告banner广告 **/
	public static void showNativeADBannar(final String param) {

	}

	/**  隐藏原生广告banner广告 **/
	public static void hiddenNativeADBannar() {

	}

	public static void showNativeInterstitial(){

	}

	/** 是否准备激励视频 **/
	public static boolean isRewardVideoReady() {
		// Same double check as isInterstitialReady, using the flag from the reward video load
		// callback.
		if ((instance.rewardVideoReady) && (instance.rewardVideoAd.isReady())){
			return true;
		} else {
			return false;
		}
	}

	/**  展示激励视频 **/
	public static void showRewardVideo(final String param) {
		// A null param skips the show entirely; otherwise param is passed to the SDK show call as
		// given.
		if ((param != null) && (instance.rewardVideoAd != null) && (instance.rewardVideoAd.isReady())) {
			instance.rewardVideoAd.show(param);
		}
	}

	/* **************AD**************** */

	/** 隐藏所有广告（banner）**/
	public static void hiddenAllAds() {
		// Only the bottom banner is hidden; interstitial and video ads are untouched.
		UPGameEasyBannerWrapper.getInstance().hideBottomBanner();
	}


	/*  打点 */
	public static void callFlurryOnEvent(final String eventName, final String parameters, final String whethertimer) {

		// Only the exact string "true" starts a timed Flurry event; anything else, null included,
		// logs a plain one. The same name and JSON parameter string then go to Facebook through
		// facebookStatistics.
		FlurryHelper.logEvent(eventName, parameters, "true".equals(whethertimer));
		facebookStatistics(eventName,parameters);
	}
	
	public static void sendPurchaseEvent(final float amount, final String channel, final String orderId) {
		
	}
	
	public static void callFlurryEndTimed(final String eventName) {
		// Ends the timed event started by callFlurryOnEvent with whethertimer "true" under the
		// same name.
		FlurryHelper.endTimedEvent(eventName);
	}

	/** 支付 **/
	public static void setPayLisenter(final int listenernum) {
		// onPayCallBackInfo uses this id to hand payment results back to Lua.
		instance.payCallbackId = listenernum;
    }

	/** 支付失败的回调 **/
    public static void setPayFailLisenter(final int listenernum) {

    }
    
	public static void purchaseProductWithIndentifier(final String identifier, final String paychannel) {

    }
	
	
	/**
	 * When oldPath does not exist this silently does nothing. Any IO error is printed and
	 * swallowed, so callers have to check the target file themselves.
	 */
	public static void copyFile(String oldPath, String newPath) {   
	    try {   
	        int byteread = 0;   
	        File oldfile = new File(oldPath);   
	        if (oldfile.exists()) { //文件存在时   
	            // try-with-resources closes both streams even when the copy fails midway.
	            try (InputStream inStream = new FileInputStream(oldPath); //读入原文件   
	                 FileOutputStream fs = new FileOutputStream(newPath)) {   
	                byte[] buffer = new byte[1444];   
	                // read returns -1 at end of stream, and only the bytes actually read are
	                // written. A 3000-byte file therefore goes out as 1444 + 1444 + 112 bytes.
	                while ((byteread = inStream.read(buffer)) != -1) {   
	                    fs.write(buffer, 0, byteread);   
	                }   
	            }
	        }   
	    } catch (Exception e) {   
	        e.printStackTrace();   
	    }   
	}
	
	/** 分享 **/
	public static void shareToFriends(final String content, final String subject, final String shareTo, final String fullFileName) {
		// Posted to the UI thread, so the chooser is started from there whatever thread calls
		// this.
		instance.runOnUiThread(new Runnable() {				
			@Override
			public void run() {
				try{
					Intent intent = new Intent();
					intent.setAction(Intent.ACTION_SEND);
					intent.putExtra(Intent.EXTRA_TEXT, content);
					intent.putExtra(Intent.EXTRA_SUBJECT, subject);
		            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

					// With no file name the share is plain text. Otherwise the file is copied to
					// share.png in the external storage root and attached as a PNG stream if that
					// copy is a regular file. If the copy is missing, the intent still goes out
					// with only text and subject and no type.
					if((fullFileName == null) || (fullFileName.equals("")))
					{						
						intent.setType("text/plain");
					}
					else
					{
						copyFile(fullFileName,Environment.getExternalStorageDirectory()+"/share.png");
						File file = new File(Environment.getExternalStorageDirectory()+"/share.png");   
						if ((file != null) && file.exists() && file.isFile()) 
			            {
							intent.setType("image/png");
				            Uri uri = Uri.fromFile(file);
			            	intent.putExtra(Intent.EXTRA_STREAM, uri);
			            }
					}
					
					// shareTo becomes the chooser's title.
					instance.startActivity(Intent.createChooser(intent, shareTo));
				}
				catch (Exception e){
					e.printStackTrace();
				}
			}
		});
	}

	public static String getAppPackageName() {
		return instance.getPackageName();
	}

    /** 版本号 **/
	public static String getStringVersionName() {
		// Returns "" if the package lookup fails.
		String internalVersion = "";
		try {
			PackageInfo packageInfo = instance.getPackageManager().getPackageInfo(instance.getPackageName(), 0);
			internalVersion = packageInfo.versionName;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return internalVersion;
	}

	/** 版本号 **/
	public static int getStringVersionCode() {
		// Falls back to 1 if the package lookup fails.
		int versionCode = 1;
		try {
			PackageInfo packageInfo = instance.getPackageManager().getPackageInfo(instance.getPackageName(), 0);
			versionCode = packageInfo.versionCode;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return versionCode;
	}


    /** 应用名 **/
    public static String getAppName()
	{
		String appName = "";
		try {
			// The label is resolved through the package manager; "" on failure.
			appName = instance.getApplicationInfo().loadLabel(instance.getPackageManager()).toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return appName;
	}

	public static void getAdUserId(final int funcId) {

	}
	

	public static int getSecondsFromGMT()
	{
		// Stays 0, the UTC offset, if the lookup throws.
		int seconds = 0;
		try 
		{
			Calendar cal = Calendar.getInstance();
			// The zone's offset now, daylight saving included. For a zone at UTC+3 it returns 10800.
			seconds = cal.getTimeZone().getOffset(cal.getTimeInMillis())/1000;	
			
		} 
		catch (Exception e)
		{
		}		
		return seconds;
	}
	
	/** 发送邮件 **/
	public static void sendMail(String mail, String title, String text) {
		try
		{	
			// ACTION_SENDTO with a mailto: URI restricts the choice to apps that handle email. The
			// chooser has an empty title, and any exception is swallowed.
			Intent data=new Intent(Intent.ACTION_SENDTO); 		
			data.setData(Uri.parse("mailto:"+mail)); 
			data.putExtra(Intent.EXTRA_SUBJECT,title); 		
			data.putExtra(Intent.EXTRA_TEXT, text);
			instance.startActivity(Intent.createChooser(data, "")); 
		}		
		catch (Exception e)
		{
			
		} 
	}
	
	
	public static void setBuglyInfo(final String userId) {
		// The crash report user id is set on the UI thread, and any failure is ignored.
		instance.runOnUiThread(new Runnable() {				
			@Override
			public void run() {
				try
				{
					CrashReport.setUserId(userId);
				}
				catch (Exception e)
				{
					
				}
			}
		});		
	}
	
	public static String getAppInstallTime()
	{
		String installtime = "";
		try {
			PackageInfo packageInfo = instance.getPackageManager().getPackageInfo(instance.getPackageName(), 0);
			// firstInstallTime is milliseconds since the epoch, returned as a decimal string; ""
			// on failure.
			installtime = String.valueOf(packageInfo.firstInstallTime);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return installtime;
	}
	
	public static void setRewardedAdListener(final int listenerId) {
		// The reward listener registered in upSdkSetLoadListener reads this id when the SDK grants
		// a reward.
		instance.rewardedAdListenerId = listenerId;
	}
	
	public static void setPushStatus(final String switchName, final String status) {
		
	}
	
	public static void setClipText(String text)
	{
		// clipboardManager is assigned in onCreate. "Label" is only the clip's description; the
		// text alone is the copied content.
		ClipData clipData = ClipData.newPlainText("Label", text);
		clipboardManager.setPrimaryClip(clipData);
	}

	/** testDeviceId **/
	public static void addTestDevice(final String testDeviceId) {

	}
	
	public static String getLockScreenCfg()
	{
		return "";
	}
	public static void setShowLockScreen(final String appkey)
	{
		
	}	
	public static String getLockScreenStatus()
	{
		return "";
	}
	
	public static String getLockScreengetFirstOpenTime()
	{
		return "";
	}

	public static void setFlurryUserId(String flurryUserId) {
		FlurryHelper.setUserId(flurryUserId);
	}
	
	public static String getMoneyLocalData()
	{
		return moneyLocalData;
	}
		
	public static void setPayProcessComplete(final String transaction, final String complete) 
	{

	}

	public static void setNativeCall(final int funId){
		// Registering the id does not deliver a pending tag by itself; delivery happens when
		// callPushNativeFun runs.
		instance.nativeCallId = funId;
	}

	public static void callPushNativeFun(){

		// Fires only when a Lua callback is registered and the tag is not "0". The tag is not
		// cleared here, so each further call fires again until removeLocalPushTag resets it.
		if ((instance.nativeCallId>=0) && !"0".equals(localPushTag)){

			// Lua receives {"main":"receiveLocalNotification"}; the tag value itself is read
			// separately through getLocalPushTag.
			final JSONObject json = new JSONObject();
			try {
				json.put("main", "receiveLocalNotification");
			} catch (JSONException e) {
				e.printStackTrace();
			}

			// queueEvent moves the Lua call onto the GL thread.
			Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {

				@Override
				public void run() {
					Cocos2dxLuaJavaBridge.callLuaFunctionWithString(instance.nativeCallId, json.toString());
				}
			});
		}

	}

	public static String getLocalPushTag(){
		return localPushTag;
	}

	public static void everyDayLocalNotification(String args,String args2){

	}

	public static void removeLocalPushTag(){

		localPushTag = "0";

	}
	/**
	 * 
	 * @param path
	 * @param extension 为*时代表全部extension
	 * @return 返回一个JSON字符串，包含所有文件名数组
	 */
	public static String getAssetsFilesNameList(String path, String extension) {
		String fileList = "";
		try {
			JSONArray jsonArray = new JSONArray();
			// list gives the direct entries under path. An extension of "" or "*" keeps every
			// entry; otherwise only names ending with it are kept, so ".png" keeps "a.png" and
			// drops "a.jpg". Any exception yields "[]".
			String[] files = instance.getAssets().list(path);
			for (int i =0; i<files.length; i++) {
				String file = files[i];
				if (extension.equals("") || extension.equals("*") || (file.endsWith(extension))) {
					jsonArray.put(file);
				}
			}
			fileList = jsonArray.toString();
		} catch (Exception e) {
			fileList = new JSONArray().toString();
		}
		
		return fileList;
	}

	/**
	 * 预设uilabel阴影颜色
	 * @param R
	 * @param G
	 * @param B
	 * @param A
	 */
	public static void preSetShadowColor(int R,int G,int B,int A)
	{
		Cocos2dxBitmap.preSetShadowColor(R, G, B, A);
	}

	public static void onPayCallBackInfo(final String payInfo) {

		// Passes payInfo unchanged, on the GL thread, to the callback set by setPayLisenter;
		// nothing happens while none is registered.
		if (instance.payCallbackId >= 0) {
			Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {

				@Override
				public void run() {
					Cocos2dxLuaJavaBridge.callLuaFunctionWithString(instance.payCallbackId, payInfo);
				}
			});
		}
	}

	public static void facebookStatistics(final String eventName, final String params) {
		// Each key of the JSON object becomes a string entry, with getString turning a value of 3
		// into "3". If params is not valid JSON, the error is printed and the event is still
		// logged with the entries added so far.
		Bundle b = new Bundle();
		try
		{
			JSONObject json = new JSONObject(params);
			Iterator<String> iterator = json.keys();
			while(iterator.hasNext()){
				String key = iterator.next();
				b.putString(key, json.getString(key));
			}

		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
		appEventsLogger.logEvent(eventName, b);
	}

	/**
	 * 	获取 Android ID
	 */
	public static String upSdkGetAndroidId() {
		// Reads ANDROID_ID through instance's content resolver, so instance must already be set.
		return Settings.Secure.getString(WordSlovo.instance.getContentResolver(), Settings.Secure.ANDROID_ID);

	}

	/**
	 * 	回调注册
	 */
	public static void upSdkSetLoadListener() {
		// Each load callback only sets the matching ready flag; nothing in this method retries a
		// failed load.
		UPInterstitialLoadCallback interstitialLoadCallback = new UPInterstitialLoadCallback() {
			@Override
			public void onLoadSuccessed(String s) {
				WordSlovo.instance.interstitialReady = true;
			}

			@Override
			public void onLoadFailed(String s) {
				WordSlovo.instance.interstitialReady = false;
			}
		};
		instance.interstitialAd.load(interstitialLoadCallback);

		instance.rewardVideoAd.load(new UPRewardVideoLoadCallback() {

			@Override
			public void onLoadFailed() {
				WordSlovo.instance.rewardVideoReady = false;
			}

			@Override
			public void onLoadSuccessed() {
				WordSlovo.instance.rewardVideoReady = true;
			}
		});

		// Of these listener events, only the reward reaches Lua. It goes out as an empty string
		// through the id from setRewardedAdListener, on the GL thread.
		instance.rewardVideoAd.setUpVideoAdListener(new UPRewardVideoAdListener() {

			@Override
			public void onVideoAdReward() {
				if (instance.rewardedAdListenerId >= 0) {
					Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {

						@Override
						public void run() {
							Cocos2dxLuaJavaBridge.callLuaFunctionWithString(instance.rewardedAdListenerId, "");
						}
					});
				}
			}

			@Override
			public void onVideoAdDisplayed() {

			}

			@Override
			public void onVideoAdDontReward(String from) {

			}

			@Override
			public void onVideoAdClosed() {

			}

			@Override
			public void onVideoAdClicked() {

			}
		});
	}
}
