/*
 * Reads one DVR account from string resources at construction and returns that same shared object
 * for any channel number.
 */
package com.symetia.client;

import android.content.Context;

import com.vstreaming.Viewcan.R;

/** Gives the DVR of each channel */
public class DeviceService {
	private final DeviceInfo devInfo = new DeviceInfo();

	public DeviceService(Context context) {
		devInfo.user = context.getString(R.string.dev_user);
		devInfo.password = context.getString(R.string.dev_password);
	}

	public DeviceInfo getDeviceInfo(int channel) {
		return devInfo;
	}
}
