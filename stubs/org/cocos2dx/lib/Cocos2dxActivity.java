package org.cocos2dx.lib;

import android.app.Activity;

/**
 * Stand-in for the Cocos2d-x engine's activity: init() puts the game's view on screen. The engine
 * itself (GL rendering, the native game loop) is not here.
 */
public abstract class Cocos2dxActivity extends Activity {
	public void init() {
		setContentView(onCreateView());
	}

	public abstract Cocos2dxGLSurfaceView onCreateView();
}
