package com.example.bluetoothdemo.common;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothServerSocket;
import android.bluetooth.BluetoothSocket;
import android.util.Log;

import com.JalroNex.speedDiabloLOL.BLHelper;

import java.io.IOException;
import java.io.InputStream;
import java.util.UUID;

/**
 * The game's one Bluetooth link (RFCOMM). The host listens with openServer, the guest connects to
 * the device chosen in DiviceListActivity with openClient. Both work on a thread of their own,
 * report BLHelper.connectSuccess() once connected and then hand each text that arrives to
 * BLHelper.receiveData.
 */
public class Bluetooth {
	static final String TAG = "Bluetooth";
	static final String NAME = "KungFuFighter";
	static final UUID MY_UUID = UUID.fromString("607a3230-9272-485f-933c-8a536396acdc");

	private static Bluetooth instance = null;

	public Activity mActivity;
	public BluetoothAdapter mBtAdapter;
	private BluetoothDevice mDevice;
	private volatile BluetoothServerSocket mServerSocket;
	private volatile BluetoothSocket mSocket;

	public static synchronized Bluetooth getInstance() {
		if (instance == null) {
			instance = new Bluetooth();
		}
		return instance;
	}

	public void init(Activity activity) {
		mActivity = activity;
		mBtAdapter = BluetoothAdapter.getDefaultAdapter();
	}

	/** The device list hands the chosen device here before openClient runs. */
	public void setDevice(BluetoothDevice device) {
		mDevice = device;
	}

	/** Waits for one peer on the game's service record. */
	public void openServer() {
		close();
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					BluetoothServerSocket serverSocket = mBtAdapter.listenUsingRfcommWithServiceRecord(NAME, MY_UUID);
					mServerSocket = serverSocket;
					BluetoothSocket socket = serverSocket.accept();
					serverSocket.close();
					talk(socket);
				} catch (IOException e) {
					Log.e(TAG, "server stopped", e);
				}
			}
		}).start();
	}

	/** Connects to the device chosen in the device list. */
	public void openClient() {
		close();
		final BluetoothDevice device = mDevice;
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					mBtAdapter.cancelDiscovery();
					BluetoothSocket socket = device.createRfcommSocketToServiceRecord(MY_UUID);
					mSocket = socket;
					socket.connect();
					talk(socket);
				} catch (IOException e) {
					Log.e(TAG, "client stopped", e);
				}
			}
		}).start();
	}

	private void talk(BluetoothSocket socket) throws IOException {
		mSocket = socket;
		BLHelper.connectSuccess();
		InputStream in = socket.getInputStream();
		byte[] buffer = new byte[1024];
		int n;
		while ((n = in.read(buffer)) > 0) {
			BLHelper.receiveData(new String(buffer, 0, n, "UTF-8"));
		}
	}

	/** Writes the text to the peer; with no peer it does nothing. */
	public void sendMessage(String text) {
		BluetoothSocket socket = mSocket;
		if (socket == null) {
			return;
		}
		try {
			socket.getOutputStream().write(text.getBytes("UTF-8"));
		} catch (IOException e) {
			Log.e(TAG, "send failed", e);
		}
	}

	/** Ends the link: the listening socket and the peer's socket are closed, which ends their threads. */
	public void close() {
		try {
			if (mServerSocket != null) {
				mServerSocket.close();
			}
			if (mSocket != null) {
				mSocket.close();
			}
		} catch (IOException e) {
			Log.e(TAG, "close failed", e);
		}
		mServerSocket = null;
		mSocket = null;
	}
}
