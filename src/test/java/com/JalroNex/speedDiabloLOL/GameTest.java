/*
 * Each test starts a fresh game through Host.reset and Host.start, then makes the static and
 * BLHelper calls that the native side would make. Work that the game posts only takes effect after
 * idle() runs the main looper. The tests check the effects through toasts and views, through
 * Host.natives() and through the SDK call log from Host.logs("SDK").
 */
package com.JalroNex.speedDiabloLOL;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ninjafight.kungfufighter.R;

import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/** The game's purchase table, music, ads, splash and prompts, driven as the native side drives them. */
@RunWith(RobolectricTestRunner.class)
public class GameTest {
	private DiabloLOL game;

	@Before
	public void setUp() throws Exception {
		Host.reset();
		game = Host.start();
	}

	/**
	 * Runs everything the game has posted to the main looper; calls whose effect is posted need
	 * this before their assertions.
	 */
	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static List<String> sdkCalls() {
		return Host.logs("SDK");
	}

	@Test
	public void purchaseTableLooksUpBothWays() {
		// The table works in both directions: a key gives its id and an id gives its key. Keys or
		// ids absent from the table give null.
		assertEquals("buyid_301", game.getParchaseIdByKey("20钻石"));
		assertEquals("buyid_608", game.getParchaseIdByKey("安妮专属礼包"));
		assertEquals("黄金Vip", game.getParchaseKeyById("buyid_101"));
		assertNull(game.getParchaseIdByKey("100钻石"));
		assertNull(game.getParchaseKeyById("buyid_999"));
		// Only needs to finish without throwing.
		game.parchaseMsgDebug();
	}

	@Test
	public void backgroundMusicPlaysPausesResumesAndStops() {
		// Level 1 selects the mainbg track, which is set to loop.
		DiabloLOL.playBgMusic(1);
		idle();
		MediaPlayer player = game.mediaBg;
		assertEquals(R.raw.mainbg, shadowOf(player).getSourceResId());
		assertTrue(player.isLooping());
		assertTrue(player.isPlaying());
		DiabloLOL.pauseBgMusic();
		idle();
		assertFalse(player.isPlaying());
		DiabloLOL.resumeBgMusic();
		idle();
		assertTrue(player.isPlaying());
		DiabloLOL.setBgVolume(1);
		// The volume change needs no idle. After the stop, the player is left in the PREPARED
		// state rather than released.
		DiabloLOL.stopBgMusic();
		idle();
		assertEquals(ShadowMediaPlayer.State.PREPARED, shadowOf(player).getState());
	}

	@Test
	public void watchedVideoRewardsAndSkippedOneDoesNot() {
		DiabloLOL.showVideo();
		assertTrue(sdkCalls().contains("onShowVideo"));
		// The first video request pays out one showReward. The second finds no video and shows the
		// no_videos text instead.
		game.aHandler.sendEmptyMessage(DiabloLOL.HANDLER_SHOW_VIDEO_ADS);
		idle();
		assertEquals("[showReward]", Host.natives().toString());

		game.aHandler.sendEmptyMessage(DiabloLOL.HANDLER_SHOW_VIDEO_ADS);
		idle();
		assertEquals(game.getString(R.string.no_videos), ShadowToast.getTextOfLatestToast());

		// The player callbacks do not add a reward of their own, so the native list still holds a
		// single showReward.
		game.onShow();
		game.onVideoStarted();
		game.onVideoCompleted("", true);
		game.onHide();
		assertEquals("[showReward]", Host.natives().toString());
	}

	@Test
	public void interstitialShowsInChinaOnlyAndReloadsAfterClose() {
		// The interstitial is requested only once bInChina is true.
		game.aHandler.sendEmptyMessage(DiabloLOL.HANDLER_SHOW_FIULL_SCREEN);
		idle();
		assertFalse(sdkCalls().contains("onShowInteristitial"));
		DiabloLOL.bInChina = true;
		game.aHandler.sendEmptyMessage(DiabloLOL.HANDLER_SHOW_FIULL_SCREEN);
		idle();
		assertTrue(sdkCalls().contains("onShowInteristitial"));

		// bAdCanShow follows the ad's state: it is true on receive and false on close or on no ad.
		// A close also queues HANDLER_LOAD_INTERSTITIAL_AD for the next load.
		InterstitialListener listener = new InterstitialListener(game);
		listener.onADReceive();
		assertTrue(game.bAdCanShow);
		listener.onADClosed();
		assertFalse(game.bAdCanShow);
		assertTrue(game.aHandler.hasMessages(DiabloLOL.HANDLER_LOAD_INTERSTITIAL_AD));
		listener.onADReceive();
		listener.onNoAD(0);
		assertFalse(game.bAdCanShow);
	}

	@Test
	public void splashShowsOnceAndIsEmptiedAfterClose() {
		ViewGroup content = game.findViewById(android.R.id.content);
		// A second show adds nothing, so content holds the game view plus one splash frame.
		BLHelper.showSplashView();
		BLHelper.showSplashView();
		idle();
		assertEquals(2, content.getChildCount());
		FrameLayout splash = (FrameLayout) content.getChildAt(1);
		ImageView image = (ImageView) splash.getChildAt(0);
		assertEquals(R.drawable.splash, shadowOf(image.getDrawable()).getCreatedFromResId());

		BLHelper.closeSplashView();
		// Closing empties the splash frame within one second of looper time.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(0, splash.getChildCount());
	}

	@Test
	public void promptsAndLinksReachTheSdkAndTheGame() {
		BLHelper.backButtonPrompt();
		idle();
		assertEquals(game.getString(R.string.back), ShadowToast.getTextOfLatestToast());
		// The back key is consumed: onKeyDown returns true.
		assertTrue(game.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));

		DiabloLOL.doOpenMark();
		BLHelper.doUserAct(998);
		idle();
		BLHelper.openUrlFanKui(0);
		DiabloLOL.exitGame();
		// The whole SDK log is compared in order, so any extra or reordered call fails the test.
		// On the native side, these calls leave only webout.
		assertEquals("[onShowBanner 10, onShowBanner 1300, onRate, onShowBanner 998, onShowMore, onExit]",
				sdkCalls().toString());
		assertEquals("[webout]", Host.natives().toString());
	}
}
