/** Stands in for the DVR and its maker's library */
package com.dvr.avstream;

public interface StreamDataListener {
	void onStreamData(int type, byte[] data, int offset, int length);
}
