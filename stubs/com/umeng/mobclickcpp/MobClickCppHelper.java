package com.umeng.mobclickcpp;

import android.app.Activity;
import android.util.Log;

/** Stand-in for Umeng's analytics bridge: init only logs. */
public class MobClickCppHelper {
	public static void init(Activity activity) {
		Log.i("MobClickCppHelper", "init");
	}
}
