/*
 * Drives a live-view screen that logs into a networked video device, draws its stream frames and
 * controls video and audio. Button clicks in onClick start worker threads. StartVideoTask opens a
 * DvrNet handle with the device credentials and the Wi-Fi MAC address, then posts back through the
 * handler from MyApp. There the login result is checked, and on success the connection is stored
 * along with an AVStream that feeds frames to onStreamData. The dvrNet field is the shared state:
 * null means not connected, and the video buttons check it to decide whether to act.
 */
package com.symetia.client.ui.play;

import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dvr.avstream.AVStream;
import com.dvr.avstream.AvStreamCallback;
import com.dvr.avstream.StreamDataListener;
import com.dvr.net.DvrNet;
import com.symetia.client.DeviceInfo;
import com.symetia.client.DeviceService;
import com.symetia.client.MyApp;
import com.symetia.config.base.BaseUi;
import com.symetia.config.util.MessageUtil;
import com.vstreaming.Viewcan.R;

import java.util.Map;

/** Live View Interface */
public class LiveViewUi extends BaseUi implements View.OnClickListener, StreamDataListener {
	private MyIv playView;
	private TextView startVideoView;
	private TextView stopVideoView;
	private TextView startAudioView;
	private TextView stopAudioView;
	MyApp app;
	DeviceService devService;
	DeviceInfo devInfo;
	Handler handler;
	/**
	 * Passed to getDeviceInfo in initData to pick which stored device this screen logs into.
	 */
	private int channelIndex = 20;	
	
	AVStream avStream;
	AvStreamCallback streamCallback;
	DvrNet dvrNet;
	Map paramMap;

	/** Runs the callback on a successful login, otherwise shows the message for the error code */
	static void handleLoginResult(LiveViewUi ui, int result, LoginResultCallback callback) {
		// Only 0 counts as success; codes other than 0, 5, 24, 63 and 64 neither run the callback
		// nor show a message.
		if (result == 0) {
			callback.onSuccess();
		} else if (5 == result) {
			MessageUtil.showMessage(ui, "usernameerror");
		} else if (24 == result) {
			MessageUtil.showMessage(ui, "usermore");
		} else if (63 == result) {
			MessageUtil.showMessage(ui, "macillegal");
		} else if (64 == result) {
			MessageUtil.showMessage(ui, "permissiondenied");
		}
	}

	@Override
	public final void onStreamData(int type, byte[] data, int offset, int length){		
		// Called by the AVStream built in StartVideoTask, which gets this object as its listener;
		// type is ignored and each chunk goes straight to the view.
		playView.drawFrame(data,offset,length);		
	}
	
	@Override
	protected final void initViews() {
		setContentView(R.layout.liveview_ui);
		playView = findViewById(R.id.iv_play);
		startVideoView = findViewById(R.id.tv_start_video);
		stopVideoView = findViewById(R.id.tv_stop_video);
		startAudioView = findViewById(R.id.tv_start_audio);
		stopAudioView = findViewById(R.id.tv_stop_audio);
		// These two views are swapped while a start or stop task runs, hiding the buttons until
		// the task posts back.
		contentLayout = findViewById(R.id.ll_content);
		loadingBar = findViewById(R.id.pb_loading);
	}

	@Override
	protected final void initContent() {
		
	}

	@Override
	protected final void initListeners() {
		startVideoView.setOnClickListener(this);
		stopVideoView.setOnClickListener(this);
		startAudioView.setOnClickListener(this);
		stopAudioView.setOnClickListener(this);
	}

	@Override	
	protected final void initData() {
		app = (MyApp) getApplication();
		devService = new DeviceService(this);
		// devInfo supplies the user and password used at login, so initData must have run before
		// any start click.
		devInfo = devService.getDeviceInfo(channelIndex);
		handler = MyApp.getHandler();
		Log.v("LiveViewUi", "lvu_loginType:"+app.loginType+",mDevInfo:"+devInfo);		
	}

	/** 方法描述：获取wifi连接的Mac地址 */
	public final String getMacAddress() {
		// Fallback when there is no Wi-Fi manager or the address is null or empty; missing
		// connection info returns null instead.
		String result = "00-00-00-00-00-00";
		WifiManager wifiManager = (WifiManager) getSystemService(WIFI_SERVICE);
		if (wifiManager != null) {
			WifiInfo wifiInfo = wifiManager.getConnectionInfo();
			if (wifiInfo == null) {
				return null;
			}
			result = wifiInfo.getMacAddress();
			if (result != null) {
				// For example "aa:bb:cc:dd:ee:ff" becomes "aa-bb-cc-dd-ee-ff".
				result = result.replace(":", "-");
			} else {
				result = "00-00-00-00-00-00";
			}
			if (result.length() <= 0) {
				result = "00-00-00-00-00-00";
			}
		}
		return result;
	}

	boolean playing = false;
	LinearLayout contentLayout;
	ProgressBar loadingBar;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_start_video:			
			//Start live video
			if (null == dvrNet) {
				contentLayout.setVisibility(View.GONE);
				loadingBar.setVisibility(View.VISIBLE);
				new Thread(new StartVideoTask(this)).start();				
			}
			break;
		case R.id.tv_stop_video:
			//Stop live video
			if (null != dvrNet) {
				playing = false;
				contentLayout.setVisibility(View.GONE);
				loadingBar.setVisibility(View.VISIBLE);
				new Thread(new StopVideoTask(this)).start();
			}
			break;
		case R.id.tv_start_audio:
			//Start audio
			new Thread(new StartAudioTask(this)).start();
			break;
		case R.id.tv_stop_audio:
			//Close the device connection
			if (null != dvrNet) {
				dvrNet.CloseDeviceHandle();
				dvrNet = null;
			}			
			break;
		}
	}
	
	interface LoginResultCallback {
		void onSuccess();
	}

	static class StartVideoTask implements Runnable {
		final LiveViewUi ui;

		StartVideoTask(LiveViewUi ui) {
			this.ui = ui;
		}

		@Override
		public void run() {
			DvrNet net = new DvrNet();
			// Login runs on the worker thread; result and net are captured by the posted runnable.
			int result = net.GetDeviceHandle(ui.devInfo.user, ui.devInfo.password, ui.getMacAddress());
			ui.handler.post(() -> {
				ui.loadingBar.setVisibility(View.GONE);
				ui.contentLayout.setVisibility(View.VISIBLE);
				handleLoginResult(ui, result, () -> {
					// Fields are assigned only inside the success callback, so after a failed
					// login dvrNet stays null.
					ui.dvrNet = net;
					ui.avStream = new AVStream(net, ui);
					ui.playing = true;
				});
			});
		}
	}

	static class StopVideoTask implements Runnable {
		final LiveViewUi ui;

		StopVideoTask(LiveViewUi ui) {
			this.ui = ui;
		}

		@Override
		public void run() {
			// Relies on dvrNet being non-null when the click started this task; the field is
			// cleared only after the close, through the handler.
			ui.dvrNet.CloseDeviceHandle();
			ui.handler.post(() -> {
				ui.dvrNet = null;
				ui.loadingBar.setVisibility(View.GONE);
				ui.contentLayout.setVisibility(View.VISIBLE);
			});
		}
	}

	static class StartAudioTask implements Runnable {
		final LiveViewUi ui;

		StartAudioTask(LiveViewUi ui) {
			this.ui = ui;
		}

		@Override
		public void run() {
			// Does nothing until a successful video login has created avStream.
			if (ui.avStream != null) {
				ui.avStream.StartAudio();
			}
		}
	}
}
