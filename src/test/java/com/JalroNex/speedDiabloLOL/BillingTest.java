/*
 * Runs the game's purchase paths under Robolectric. Most tests set BillingService.paid or its
 * owned map before Host.start, then read the outcome from the latest toast, from Host.natives()
 * and from what is left in BillingService.owned.
 */
package com.JalroNex.speedDiabloLOL;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.android.vending.billing.BillingService;
import com.gamemenu.engine.SDK;
import com.ninjafight.kungfufighter.R;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BillingTest {
	@Before
	public void setUp() throws Exception {
		// Every check reads shared static state, such as Host.natives() and the BillingService
		// fields, so each test first calls Host.reset().
		Host.reset();
	}

	/** order posts its message 50 ms ahead. */
	private static void order(DiabloLOL game, String sku) {
		game.order(sku);
		// Advancing the main looper's clock by those 50 ms lets the posted message run before the
		// caller asserts.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
	}

	@Test
	public void unpaidPurchaseFails() throws Exception {
		Host.bindBilling();
		DiabloLOL game = Host.start();
		order(game, "buyid_301");
		// paid is unset, so the buy request comes back with response 4. launchPurchaseFlow then
		// reports at once with "Unable to buy item buyid_301", and IabResult appends " (response:
		// 4)" to that message.
		assertEquals("Fail purchasing: IabResult: Unable to buy item buyid_301 (response: 4)",
				ShadowToast.getTextOfLatestToast());
		assertFalse(Host.natives().toString().contains("buyComplete"));
	}

	@Test
	public void paidPurchaseCompletesAndIsConsumed() throws Exception {
		Host.bindBilling();
		BillingService.paid = true;
		DiabloLOL game = Host.start();
		order(game, "buyid_301");
		// While the purchase waits for its activity result, launchPurchaseFlow's flagStartAsync
		// has not yet been undone.
		assertEquals(DiabloLOL.RC_REQUEST, shadowOf(game).getLastIntentSenderRequest().requestCode);
		assertTrue(game.mHelper.mAsyncInProgress);

		// The data has no RESPONSE_CODE extra, so handleActivityResult takes the default of 0
		// (OK). Together with RESULT_OK and the purchase JSON, this reaches the success branch.
		Intent data = new Intent().putExtra("INAPP_PURCHASE_DATA", BillingService.purchaseData("buyid_301"));
		shadowOf(game).callOnActivityResult(DiabloLOL.RC_REQUEST, Activity.RESULT_OK, data);
		// Waits for the consume that follows the purchase. An empty owned map shows that the token
		// was consumed.
		Host.settle(game);
		assertTrue(Host.natives().contains("buyComplete buyid_301"));
		assertTrue(BillingService.owned.isEmpty());
	}

	@Test
	public void cancelledPurchaseFails() throws Exception {
		Host.bindBilling();
		BillingService.paid = true;
		DiabloLOL game = Host.start();
		order(game, "buyid_301");
		// With null data the response is IABHELPER_BAD_RESPONSE. The RESULT_CANCELED branch is
		// checked first, however, so the result is -1005. flagEndAsync has already run by then.
		shadowOf(game).callOnActivityResult(DiabloLOL.RC_REQUEST, Activity.RESULT_CANCELED, null);
		assertEquals("Fail purchasing: IabResult: User canceled. (response: -1005)", ShadowToast.getTextOfLatestToast());
		assertFalse(game.mHelper.mAsyncInProgress);
		assertFalse(Host.natives().toString().contains("buyComplete"));
	}

	@Test
	public void unknownSkuClosesTheShieldLayer() throws Exception {
		// buyid_999 is not in the purchase table, so the only native call is closeShieldLayer.
		DiabloLOL game = Host.start();
		order(game, "buyid_999");
		assertEquals("[closeShieldLayer]", Host.natives().toString());
	}

	@Test
	public void withoutBillingServiceAPurchaseSaysSo() throws Exception {
		// Without Host.bindBilling, getGooglePay() is 0 and an order only shows the nogoogle text.
		DiabloLOL game = Host.start();
		assertEquals(0, DiabloLOL.getGooglePay());
		order(game, "buyid_301");
		assertEquals(game.getString(R.string.nogoogle), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void ownedItemsAreRestoredAndConsumedAtStart() throws Exception {
		// Both owned items are found at start. Each reports buyComplete and is consumed, which
		// empties the map.
		Host.bindBilling();
		BillingService.paid = true;
		BillingService.owned.put("buyid_101", "token-1");
		BillingService.owned.put("buyid_608", "token-2");
		Host.start();
		assertTrue(Host.natives().contains("buyComplete buyid_101"));
		assertTrue(Host.natives().contains("buyComplete buyid_608"));
		assertTrue(BillingService.owned.isEmpty());
	}

	@Test
	public void sdkPurchaseAnswersThroughBLHelper() throws Exception {
		Host.start();
		BLHelper.purchase("buyid_301");
		SDK.paid = true;
		BLHelper.purchase("buyid_302");
		// Only the second purchase, made after SDK.paid is set, completes. The first one reaches
		// the native side as buyFailed.
		assertEquals("[buyFailed, buyComplete buyid_302]", Host.natives().toString());
	}
}
