/** Stands in for the DVR and its maker's library */
package com.dvr.avstream;

import com.dvr.net.DvrNet;

import java.io.File;
import java.nio.file.Files;

public class AVStream {
	public boolean audio;

	public AVStream(DvrNet net, StreamDataListener listener) {
		new Thread(() -> {
			File[] files = new File(System.getProperty("dvr.frames")).listFiles();
			try {
				for (int i = 0; net.open; i = (i + 1) % files.length) {
					byte[] data = Files.readAllBytes(files[i].toPath());
					listener.onStreamData(0, data, 0, data.length);
					Thread.sleep(40);
				}
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		}).start();
	}

	public void StartAudio() {
		audio = true;
	}
}
