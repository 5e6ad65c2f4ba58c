package com.pribera.android.games.lib.abstracts;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

/**
 * The game's activity: a full screen layout holding the game view (_mainView) and the ad views,
 * a Handler for messages between the game and the activity, and the hooks an ad service fills in.
 */
public abstract class ActivityAbstract extends Activity {

	//handler message IDs (the game's own ids are below 100)
	public static final int HANDLER_MESSAGE_SHOW_AD = 101;
	public static final int HANDLER_MESSAGE_HIDE_AD = 102;
	public static final int HANDLER_MESSAGE_INTERSTITIAL_SHOW = 103;
	public static final int HANDLER_MESSAGE_INTERSTITIAL_REQUEST = 104;
	public static final int HANDLER_MESSAGE_INTERSTITIAL_CLOSED = 105;
	public static final int HANDLER_MESSAGE_REWARD_CLOSED = 106;

	public ViewAbstract _mainView;

	RelativeLayout layoutMain;
	View adViewHolder;
	boolean bAdVersion;
	boolean bAdsEnabled = true;
	boolean bGplay;
	int intUsingAdService;

	/**
	 * Every message also reaches onMessageHandler and the game's process.
	 */
	Handler handler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case HANDLER_MESSAGE_SHOW_AD:
					// Sent every frame on the menus: the banner is put back only when it is out.
					if (bAdVersion && bAdsEnabled && (adViewHolder == null || adViewHolder.getParent() == null)) {
						setActiveAdView(intUsingAdService);
						onStartAds();
					}
					break;
				case HANDLER_MESSAGE_HIDE_AD:
					if (adViewHolder != null && adViewHolder.getParent() != null) {
						removeActiveAdView(intUsingAdService);
					}
					break;
				case HANDLER_MESSAGE_INTERSTITIAL_SHOW:
					onShowInterstitialAd();
					break;
				case HANDLER_MESSAGE_INTERSTITIAL_REQUEST:
					onRequestInterstitialAd();
					break;
			}
			onMessageHandler(msg);
			if (_mainView != null) _mainView.onMessageHandler(msg);
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		layoutMain = new RelativeLayout(this);
		setContentView(layoutMain);
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (_mainView != null) _mainView.onActivityPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (_mainView != null) _mainView.onActivityResume();
	}

	@Override
	protected void onDestroy() {
		if (_mainView != null) _mainView.onActivityDestroy();
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (_mainView != null && _mainView.onKeyEventDown(keyCode, event)) return true;
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		_mainView.populateMenu(menu);
		// A menu left empty (the game draws its own) is not made, so every press of the options
		// key asks again.
		return menu.hasVisibleItems();
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		_mainView.prepareMenu(menu);
		return super.onPrepareOptionsMenu(menu);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		_mainView.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		return _mainView.onCreateDialog(id);
	}

	public void sendHandlerEmptyMessage(int message) {
		handler.sendEmptyMessage(message);
	}

	public void addView(View view) {
		layoutMain.addView(view);
	}

	public void removeView(View view) {
		layoutMain.removeView(view);
	}

	public void setAdViewHolder(View view) {
		adViewHolder = view;
	}

	public void setIsAdVersion(boolean bAdVersion) {
		this.bAdVersion = bAdVersion;
	}

	public boolean isAdVersion() {
		return bAdVersion;
	}

	public boolean isAdsEnabled() {
		return bAdsEnabled;
	}

	public void setUsingAdService(int intAdService) {
		intUsingAdService = intAdService;
	}

	public int getUsingAdService() {
		return intUsingAdService;
	}

	public void setGplay(boolean bGplay) {
		this.bGplay = bGplay;
	}

	//ad hooks, filled in by the ad service's activity
	public abstract int getAdHeight();
	public abstract void onStartAds();
	public abstract void onMiscTimerTrigger();
	public abstract void onRefreshAd();
	public abstract void onSetAdsEnabled();
	public abstract void onShowInterstitialAd();
	public abstract void onRequestInterstitialAd();
	public abstract void onShowRewardAd();
	public abstract void setActiveAdView(int currentAdProvider);
	public abstract void removeActiveAdView(int currentAdProvider);
	public abstract void onAdsDestroy();
	public abstract void onMessageHandler(Message msg);
}
