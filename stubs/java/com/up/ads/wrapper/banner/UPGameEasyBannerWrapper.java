// Stand-in for the UP ads SDK: the bottom banner, a solid bar with its place id as text.
package com.up.ads.wrapper.banner;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class UPGameEasyBannerWrapper {

    private static final UPGameEasyBannerWrapper instance = new UPGameEasyBannerWrapper();
    private Activity activity;
    private TextView banner;

    public static UPGameEasyBannerWrapper getInstance() {
        return instance;
    }

    public void initGameBannerWithActivity(Activity activity) {
        this.activity = activity;
        banner = null;
    }

    public void showBottomBannerAtADPlaceId(final String placeId) {
        activity.runOnUiThread(() -> {
            if (banner == null) {
                banner = new TextView(activity);
                banner.setText(placeId);
                banner.setTextColor(Color.WHITE);
                banner.setBackgroundColor(Color.DKGRAY);
                banner.setGravity(Gravity.CENTER);
                activity.addContentView(banner, new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, 150, Gravity.BOTTOM));
            }
            banner.setVisibility(View.VISIBLE);
            System.out.println("ad: banner " + placeId + " shown");
        });
    }

    public void hideBottomBanner() {
        activity.runOnUiThread(() -> {
            if (banner != null) {
                banner.setVisibility(View.GONE);
                System.out.println("ad: banner hidden");
            }
        });
    }

    public void removeBannerCallbackAtADPlaceId(final String placeId) {
        activity.runOnUiThread(() -> {
            if (banner != null) {
                ((ViewGroup) banner.getParent()).removeView(banner);
                banner = null;
                System.out.println("ad: banner " + placeId + " removed");
            }
        });
    }
}
