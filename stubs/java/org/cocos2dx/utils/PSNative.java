// Stand-in for the Cocos2d-x engine's native utilities: keeps the activity.
package org.cocos2dx.utils;

import android.app.Activity;

/**
 * Keeps the activity given to init in a static field.
 */
public class PSNative {

    public static Activity activity;

    public static void init(Activity activity) {
        PSNative.activity = activity;
    }
}
