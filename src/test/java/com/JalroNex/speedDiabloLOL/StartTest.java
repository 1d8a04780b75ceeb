/*
 * Starts the game with a chosen SIM operator and checks that the game view fills the content
 * frame, the activity registers itself as DiabloLOL.instance, and the China flag follows the
 * operator.
 */
package com.JalroNex.speedDiabloLOL;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.telephony.TelephonyManager;
import android.view.ViewGroup;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Before
	public void setUp() throws Exception {
		// Without this, a China flag or paid switch left by an earlier test could decide this
		// one's result.
		Host.reset();
	}

	@Test
	public void startShowsTheGameViewAndTakesChinaFromTheSimOperator() throws Exception {
		TelephonyManager tm = RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class);
		// 46001 begins with 460, China's mobile country code; 31026 below begins with 310, a
		// United States one.
		shadowOf(tm).setSimOperator("46001");
		DiabloLOL game = Host.start();

		ViewGroup content = game.findViewById(android.R.id.content);
		assertTrue(content.getChildAt(0) instanceof Cocos2dxGLSurfaceView);
		assertSame(game, DiabloLOL.instance);
		assertTrue(BLHelper.getIsInChina());
	}

	@Test
	public void otherOperatorIsNotChina() throws Exception {
		TelephonyManager tm = RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class);
		shadowOf(tm).setSimOperator("31026");
		Host.start();
		assertFalse(BLHelper.getIsInChina());
	}
}
