/*
 * Image view that decodes each frame's bytes into a bitmap and shows it.
 */
package com.symetia.client.ui.play;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.widget.ImageView;

/** Shows the frames of the live video */
public class MyIv extends ImageView {
	public MyIv(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void drawFrame(byte[] data, int offset, int length) {
		// Decoding runs later on the UI thread, so the array must stay unchanged until the posted
		// task runs.
		post(() -> setImageBitmap(BitmapFactory.decodeByteArray(data, offset, length)));
	}
}
