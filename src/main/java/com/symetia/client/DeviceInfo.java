package com.symetia.client;

/** The account of a DVR */
public class DeviceInfo {
	public String user, password;
}
