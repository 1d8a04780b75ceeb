package com.example.bluetoothdemo.common;

import android.app.Activity;

/** Request and result codes between the game and the device list. */
public class RequestResult {
	/** The game asks the device list for a device to join. */
	public static final int REQUEST_MAIN = 1;
	/** The device list has handed the chosen device to Bluetooth. */
	public static final int RESULT_SELECTED_DRIVICE = Activity.RESULT_FIRST_USER + 1;
}
