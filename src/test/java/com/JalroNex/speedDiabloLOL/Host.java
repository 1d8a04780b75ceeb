package com.JalroNex.speedDiabloLOL;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.android.vending.billing.BillingService;
import com.gamemenu.engine.SDK;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.cocos2dx.lib.ShadowBLHelper;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;

/** The host's part of a start, shared by the launcher and the tests. */
class Host {
	/** Clears what a process start would clear: the app's statics and the stand-ins' switches. */
	static void reset() throws Exception {
		BLUIManager.getInstance().reset();
		DiabloLOL.bInChina = false;
		Field googlePlay = DiabloLOL.class.getDeclaredField("GOOGLE_PLAY_ENABLE");
		googlePlay.setAccessible(true);
		googlePlay.setInt(null, 1);
		SDK.paid = false;
		BillingService.paid = false;
		BillingService.owned.clear();
	}

	/** Binds the billing stand-in where IabHelper asks for the Play billing service. */
	static void bindBilling() {
		Application app = RuntimeEnvironment.getApplication();
		Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending");
		shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent,
				new ComponentName("com.android.vending", "BillingService"), new BillingService(app));
	}

	static DiabloLOL start() throws InterruptedException {
		ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(800, 0));
		DiabloLOL game = Robolectric.buildActivity(DiabloLOL.class).setup().get();
		settle(game);
		return game;
	}

	/** Runs the main looper until the billing helper's worker threads have nothing left to hand on. */
	static void settle(DiabloLOL game) throws InterruptedException {
		for (int i = 0; i < 1000; i++) {
			boolean busy = game.mHelper.mAsyncInProgress;
			shadowOf(Looper.getMainLooper()).idle();
			if (!busy && !game.mHelper.mAsyncInProgress) {
				return;
			}
			Thread.sleep(5);
		}
		throw new AssertionError("billing work did not end");
	}

	/** What was logged under the tag, in order. */
	static List<String> logs(String tag) {
		List<String> messages = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			messages.add(item.msg);
		}
		return messages;
	}

	/** What the game's native side has been told, in order. */
	static List<String> natives() {
		return logs(ShadowBLHelper.TAG);
	}
}
