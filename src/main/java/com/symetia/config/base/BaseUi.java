/*
 * Activity base whose creation runs four subclass setup steps in a fixed order, after the
 * platform's own onCreate: views, content, listeners, then data.
 */
package com.symetia.config.base;

import android.app.Activity;
import android.os.Bundle;

/** A screen built in four steps */
public abstract class BaseUi extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initViews();
		initContent();
		initListeners();
		initData();
	}

	protected abstract void initViews();

	protected abstract void initContent();

	protected abstract void initListeners();

	protected abstract void initData();
}
