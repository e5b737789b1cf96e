// Stand-in for the Cocos2d-x engine: keeps the shadow colour for the labels drawn after it.
package org.cocos2dx.lib;

import android.graphics.Color;

public class Cocos2dxBitmap {

    public static int shadowColor = Color.TRANSPARENT;

    public static void preSetShadowColor(int r, int g, int b, int a) {
        shadowColor = Color.argb(a, r, g, b);
    }
}
