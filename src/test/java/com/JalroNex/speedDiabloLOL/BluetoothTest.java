/*
 * Plays the far end of a Bluetooth link against the game's Bluetooth singleton. The link's work
 * runs on threads of its own, so the test polls that singleton's private fields by reflection, and
 * it polls Host.natives() for the calls the game makes. The sockets' shadows supply incoming bytes
 * and capture outgoing ones. The adapter starts disabled, so each test can check that joining a
 * game switches it on.
 */
package com.JalroNex.speedDiabloLOL;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothServerSocket;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ListView;

import com.example.bluetoothdemo.activity.DiviceListActivity;
import com.example.bluetoothdemo.common.Bluetooth;
import com.example.bluetoothdemo.common.RequestResult;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.function.Supplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** Two games over Bluetooth: the test plays the peer. */
@RunWith(RobolectricTestRunner.class)
public class BluetoothTest {
	private DiabloLOL game;
	private BluetoothAdapter adapter;
	private BluetoothDevice peer;

	@Before
	public void setUp() throws Exception {
		Host.reset();
		game = Host.start();
		adapter = BluetoothAdapter.getDefaultAdapter();
		// Starts disabled so that assertions after onBluetoothHost and onBluetoothClient can show
		// that those calls enable it.
		shadowOf(adapter).setEnabled(false);
		peer = adapter.getRemoteDevice("00:11:22:33:44:55");
		shadowOf(peer).setName("Rival");
	}

	/** Waits for the link's worker thread to set the private socket field. */
	private static <T> T await(String field, Supplier<Boolean> also) throws Exception {
		Field f = Bluetooth.class.getDeclaredField(field);
		f.setAccessible(true);
		// At most 1000 tries 5 ms apart, roughly 5 s. The also predicate lets a caller wait for
		// more than the field, for example for connectSuccess to have been recorded as well.
		for (int i = 0; i < 1000; i++) {
			Object value = f.get(Bluetooth.getInstance());
			if (value != null && also.get()) {
				@SuppressWarnings("unchecked")
				T t = (T) value;
				return t;
			}
			Thread.sleep(5);
		}
		throw new AssertionError(field + " not set");
	}

	private static void awaitNative(String call) throws Exception {
		// Uses the same bound as await: about 5 s of 5 ms sleeps, then one assertion that names
		// the missing call.
		for (int i = 0; i < 1000 && !Host.natives().contains(call); i++) {
			Thread.sleep(5);
		}
		assertTrue(Host.natives() + " lacks " + call, Host.natives().contains(call));
	}

	@Test
	public void hostAcceptsAPeerAndPassesOnItsTextAndSendsBack() throws Exception {
		// With no link, sending must simply do nothing. The test passes as long as nothing is
		// thrown here.
		BLHelper.sendData("nobody");

		BLHelper.onBluetoothHost();
		assertTrue(adapter.isEnabled());
		// openServer's thread stores the server socket before accept blocks, and deviceConnected
		// lets that accept return.
		BluetoothServerSocket server = await("mServerSocket", () -> true);
		shadowOf(server).deviceConnected(peer);
		// talk sets mSocket before it reports connectSuccess. Waiting for both means the read loop
		// is about to run.
		BluetoothSocket socket = await("mSocket", () -> Host.natives().contains("connectSuccess"));
		// talk's read loop picks up these bytes and hands them on as text to receiveData.
		shadowOf(socket).getInputStreamFeeder().write("punch".getBytes("UTF-8"));
		awaitNative("receiveData punch");

		BLHelper.sendData("kick");
		byte[] sent = new byte[4];
		// "kick" is four UTF-8 bytes, so one read of a 4-byte buffer gets the whole message.
		assertEquals(4, shadowOf(socket).getOutputStreamSink().read(sent));
		assertEquals("kick", new String(sent, "UTF-8"));

		BLHelper.onBluetoothDisconnect();
		// The disconnect closes the peer socket, which also ends talk's read loop.
		assertFalse(socket.isConnected());
	}

	@Test
	public void clientPicksADeviceFromTheListAndConnects() throws Exception {
		// With one bonded device, that device fills row 0 before any found device is added.
		shadowOf(adapter).setBondedDevices(Collections.singleton(peer));
		BLHelper.onBluetoothClient();
		assertTrue(adapter.isEnabled());
		ShadowActivity.IntentForResult request = shadowOf(game).getNextStartedActivityForResult();
		assertEquals(DiviceListActivity.class.getName(), request.intent.getComponent().getClassName());
		assertEquals(RequestResult.REQUEST_MAIN, request.requestCode);

		DiviceListActivity list = Robolectric.buildActivity(DiviceListActivity.class, request.intent).setup().get();
		BluetoothDevice found = adapter.getRemoteDevice("66:77:88:99:AA:BB");
		list.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, found));
		// Idling delivers the ACTION_FOUND broadcast to the list's receiver, which appends a
		// second row.
		shadowOf(Looper.getMainLooper()).idle();
		ListView devices = (ListView) ((ViewGroup) list.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(2, devices.getCount());
		assertEquals("Rival\n00:11:22:33:44:55", devices.getItemAtPosition(0));
		// No name was set for the found device, so its row begins with "null".
		assertEquals("null\n66:77:88:99:AA:BB", devices.getItemAtPosition(1));

		shadowOf(devices).performItemClick(0);
		assertTrue(list.isFinishing());
		assertEquals(RequestResult.RESULT_SELECTED_DRIVICE, shadowOf(list).getResultCode());

		// onItemClick stores the device synchronously, so this wait returns on its first read.
		assertEquals(peer, await("mDevice", () -> true));

		// Delivering the result to the game brings up a client link to the chosen device. The
		// mSocket field and connectSuccess show this.
		shadowOf(game).receiveResult(request.intent, RequestResult.RESULT_SELECTED_DRIVICE, null);
		BluetoothSocket socket = await("mSocket", () -> Host.natives().contains("connectSuccess"));
		shadowOf(socket).getInputStreamFeeder().write("block".getBytes("UTF-8"));
		awaitNative("receiveData block");

		game.finish();
		// Destroying the game closes the link it opened.
		game.onDestroy();
		assertFalse(socket.isConnected());
	}
}
