/*
 * Checks the BLHelper helpers that read device facts from the running game, plus its pure helpers
 * for digests, emoji, and day arithmetic on epoch-second strings. Device facts are set through
 * shadows of system services and the package manager before each read. Default locale and time
 * zone are changed only inside try/finally, so later tests see the originals.
 */
package com.JalroNex.speedDiabloLOL;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.Context;
import android.content.pm.Signature;
import android.net.ConnectivityManager;
import android.telephony.TelephonyManager;

import java.util.Collections;
import java.util.Locale;
import java.util.TimeZone;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The device facts and helpers that the game reads through BLHelper. */
@RunWith(RobolectricTestRunner.class)
public class HelpersTest {
	private DiabloLOL game;

	@Before
	public void setUp() throws Exception {
		Host.reset();
		game = Host.start();
	}

	@Test
	public void deviceFacts() throws Exception {
		// With an active network the result is 1; with none it is 0.
		assertEquals(1, BLHelper.CheckNetWork());
		shadowOf(game.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
		assertEquals(0, BLHelper.CheckNetWork());

		TelephonyManager tm = game.getSystemService(TelephonyManager.class);
		shadowOf(tm).setSimOperator("46000");
		assertEquals("46000", BLHelper.getOperator());
		shadowOf(tm).setSimOperator(null);
		// A null SIM operator comes back as an empty string, not null.
		assertEquals("", BLHelper.getOperator());
		// getMacID only needs to finish without throwing. Under this environment the device id is
		// null.
		BLHelper.getMacID();
		assertNull(BLHelper.getDeviceID());

		assertEquals("1.0", BLHelper.getVersion());
		assertEquals("placeholder-app-key", BLHelper.getAppKey());
		assertEquals("placeholder-channel", BLHelper.getChannelCode());
		shadowOf(game.getPackageManager()).getInternalMutablePackageInfo(game.getPackageName()).signatures =
				new Signature[] {new Signature(new byte[] {1, 2})};
		// The expected value is a 32-hex-digit digest, determined by the two signature bytes set
		// above.
		assertEquals("0c42ac21a71c5733a661b73a310437ad", BLHelper.getAPPSecretString());

		Locale locale = Locale.getDefault();
		TimeZone zone = TimeZone.getDefault();
		Locale.setDefault(Locale.CHINA);
		TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
		try {
			assertEquals("zh", BLHelper.getCurrentLanguageStr());
			assertEquals("Asia/Shanghai", BLHelper.getTimeZone());
		} finally {
			Locale.setDefault(locale);
			TimeZone.setDefault(zone);
		}
		assertTrue(DiabloLOL.isCanShowVideo());
	}

	@Test
	public void crackToolsAreFoundByExactProcessName() {
		ActivityManager am = (ActivityManager) game.getSystemService(Context.ACTIVITY_SERVICE);
		shadowOf(am).setProcesses(Collections.singletonList(new RunningAppProcessInfo("gamekiller", 1, null)));
		// The name match is case-sensitive: "gamekiller" is not flagged, but "GameKiller" is.
		assertFalse(BLHelper.getIsCrack());
		shadowOf(am).setProcesses(Collections.singletonList(new RunningAppProcessInfo("GameKiller", 1, null)));
		assertTrue(BLHelper.getIsCrack());
	}

	@Test
	public void digestsAndEmoji() {
		assertEquals("900150983cd24fb0d6963f7d28e17f72", BLHelper.getMD5("abc"));
		// The string and byte forms of "abc" give the same digest, and a null string gives null.
		assertEquals("900150983cd24fb0d6963f7d28e17f72", BLHelper.digest(new byte[] {'a', 'b', 'c'}));
		assertNull(BLHelper.getMD5(null));
		// A surrogate-pair emoji and the single char U+2600 both count; Chinese characters do not.
		assertTrue(BLHelper.containsEmoji("win \ud83d\ude00"));
		assertTrue(BLHelper.containsEmoji("\u2600"));
		assertFalse(BLHelper.containsEmoji("win 胜利"));
	}

	@Test
	public void sameDayIsTheCalendarDayInTheGivenZone() {
		// 2025-01-01 23:30 and 2025-01-02 00:30 UTC: one day apart in UTC, both on Jan 2 in Shanghai.
		assertFalse(BLHelper.isTheSameDay("1735777800", "1735774200", "UTC"));
		// The two stamps are 3600 s apart, so only the zone decides whether they share a calendar
		// day.
		assertTrue(BLHelper.isTheSameDay("1735777800", "1735774200", "Asia/Shanghai"));
	}

	/**
	 * The first argument is the later time. Each expected count equals the gap in seconds divided
	 * by 86400: 172800 gives 2, 86400 gives 1 and 63244800 gives 732. The reversed pair gives 0
	 * rather than a negative count.
	 */
	@Test
	public void daysBetweenCountEachYearsOwnLength() {
		// Noon UTC on 2024-02-28, 2024-03-01, 2024-12-31, 2025-01-01, 2023-12-31, 2026-01-01.
		assertEquals(2, BLHelper.daysDisOfTwo("1709294400", "1709121600", "UTC"));
		assertEquals(1, BLHelper.daysDisOfTwo("1735732800", "1735646400", "UTC"));
		assertEquals(732, BLHelper.daysDisOfTwo("1767268800", "1704024000", "UTC"));
		assertEquals(0, BLHelper.daysDisOfTwo("1704024000", "1767268800", "UTC"));
	}
}
