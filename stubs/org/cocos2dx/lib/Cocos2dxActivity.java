/*
 * Stand-in for the cocos2d-x engine's Cocos2dxActivity (the engine is a host program that is not
 * rebuilt here). It gives the game's activity a surface view and a "GL thread": work passed to
 * runOnGLThread is queued on the main looper, so callers return before the script sees it.
 */
package org.cocos2dx.lib;

import android.app.Activity;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class Cocos2dxActivity extends Activity {
    private GLSurfaceView mGLSurfaceView;
    private final Handler mGLHandler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mGLSurfaceView = new GLSurfaceView(this);
        setContentView(mGLSurfaceView);
    }

    public GLSurfaceView getGLSurfaceView() {
        return mGLSurfaceView;
    }

    public void runOnGLThread(Runnable runnable) {
        // Runs the work on the main thread; cocos2d-x queues it on its surface view's render
        // thread instead.
        mGLHandler.post(runnable);
    }
}
