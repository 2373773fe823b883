/*
 * Robolectric test of the live view: starting video without credentials must toast the user name
 * error, then with stub credentials and frames set it checks a drawn frame, audio turned on, and
 * the connection cleared on stop.
 */
package com.symetia.client.ui.play;

import static org.junit.Assert.*;

import com.vstreaming.Viewcan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LiveViewUiTest {
	LiveViewUi ui;

	void tap(int id) throws Exception {
		ui.findViewById(id).performClick();
		// The pause lets the stub's frame thread deliver data; idling the main looper then runs
		// the posted draws before the asserts.
		Thread.sleep(300);
		ShadowLooper.idleMainLooper();
	}

	@Test
	public void plays() throws Exception {
		ui = Robolectric.setupActivity(LiveViewUi.class);
		tap(R.id.tv_start_video);
		assertEquals(ui.getString(R.string.usernameerror), ShadowToast.getTextOfLatestToast());
		System.setProperty("dvr.user", "admin");
		System.setProperty("dvr.password", "admin");
		System.setProperty("dvr.frames", "src/test/resources/frames");
		tap(R.id.tv_start_video);
		tap(R.id.tv_start_audio);
		assertNotNull(((MyIv) ui.findViewById(R.id.iv_play)).getDrawable());
		assertTrue(ui.avStream.audio);
		tap(R.id.tv_stop_video);
		assertNull(ui.dvrNet);
	}
}
