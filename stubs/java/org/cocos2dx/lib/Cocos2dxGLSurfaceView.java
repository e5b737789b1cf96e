// Stand-in for the Cocos2d-x engine: the GL view, whose queued events run in order on the main
// looper in place of the GL thread.
package org.cocos2dx.lib;

import android.content.Context;
import android.view.View;

public class Cocos2dxGLSurfaceView extends View {

    private static Cocos2dxGLSurfaceView instance;

    public Cocos2dxGLSurfaceView(Context context) {
        super(context);
        instance = this;
    }

    public static Cocos2dxGLSurfaceView getInstance() {
        return instance;
    }

    public void queueEvent(Runnable event) {
        // Runs on the main looper, not on Cocos2d-x's GL thread.
        post(event);
    }
}
