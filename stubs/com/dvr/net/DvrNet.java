/** Stands in for the DVR and its maker's library */
package com.dvr.net;

public class DvrNet {
	public volatile boolean open;

	public int GetDeviceHandle(String user, String password, String mac) {
		open = user.equals(System.getProperty("dvr.user")) && password.equals(System.getProperty("dvr.password"));
		return open ? 0 : 5;
	}

	public void CloseDeviceHandle() {
		open = false;
	}
}
