/*
 * Builds a one-column ListView whose rows mirror mDevices. Bonded devices are added first in
 * onCreate, and each ACTION_FOUND broadcast from the discovery scan adds one more. A click maps
 * its row position back into mDevices, so addDevice must grow both lists together. The receiver
 * registered in onCreate is unregistered in onDestroy.
 */
package com.example.bluetoothdemo.activity;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.example.bluetoothdemo.common.Bluetooth;
import com.example.bluetoothdemo.common.RequestResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the paired devices and those a discovery scan finds, by name and address. A tap stops the
 * scan, hands that device to Bluetooth and returns RESULT_SELECTED_DRIVICE.
 */
public class DiviceListActivity extends Activity implements AdapterView.OnItemClickListener {
	private BluetoothAdapter mBtAdapter;
	/**
	 * Row i of mDevicesAdapter shows mDevices.get(i). addDevice is the only place either list
	 * grows, which keeps the indexes aligned.
	 */
	private final List<BluetoothDevice> mDevices = new ArrayList<BluetoothDevice>();
	private ArrayAdapter<String> mDevicesAdapter;

	private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
			// Skips a device already listed, such as a bonded one that the scan reports again.
			if (device != null && !mDevices.contains(device)) {
				addDevice(device);
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Leaving without a click, for example with the back key, reports RESULT_CANCELED.
		setResult(Activity.RESULT_CANCELED);
		mDevicesAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1);
		ListView list = new ListView(this);
		list.setAdapter(mDevicesAdapter);
		list.setOnItemClickListener(this);
		setContentView(list);

		mBtAdapter = BluetoothAdapter.getDefaultAdapter();
		for (BluetoothDevice device : mBtAdapter.getBondedDevices()) {
			addDevice(device);
		}
		// Registered before startDiscovery, so no found device is broadcast before the receiver
		// exists.
		registerReceiver(mReceiver, new IntentFilter(BluetoothDevice.ACTION_FOUND));
		mBtAdapter.startDiscovery();
	}

	private void addDevice(BluetoothDevice device) {
		mDevices.add(device);
		// A device with no name shows "null" on the first line, because string concatenation turns
		// null into that text.
		mDevicesAdapter.add(device.getName() + "\n" + device.getAddress());
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		mBtAdapter.cancelDiscovery();
		Bluetooth.getInstance().setDevice(mDevices.get(position));
		setResult(RequestResult.RESULT_SELECTED_DRIVICE);
		finish();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		mBtAdapter.cancelDiscovery();
		unregisterReceiver(mReceiver);
	}
}
