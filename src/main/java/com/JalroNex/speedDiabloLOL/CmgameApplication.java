/*
 * Application subclass whose constructor and onCreate add nothing beyond the default startup.
 */
package com.JalroNex.speedDiabloLOL;

import android.app.Application;

public class CmgameApplication extends Application {
	public CmgameApplication() {

	}

	@Override
	public void onCreate() {
		super.onCreate();

	}
}
