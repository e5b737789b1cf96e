// Stand-in for the UP ads SDK: keeps whether the app has focus.
package com.up.ads.unity;

public class BaseProxy {

    public static boolean hasFocus;

    public static void onApplicationFocus(boolean focus) {
        hasFocus = focus;
    }
}
