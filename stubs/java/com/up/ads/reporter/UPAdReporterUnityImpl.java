// Stand-in for the UP ads SDK: the Unity plugin's reporter, which is on.
package com.up.ads.reporter;

public class UPAdReporterUnityImpl {

    public static boolean isEnabled() {
        return true;
    }
}
