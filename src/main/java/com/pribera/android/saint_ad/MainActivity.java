/*
 * Entry activity of the ad-supported game. After the ad setup in AdsMainGoo, onCreate builds the
 * game view, adds its renderer view and turns on the ad view for the ad service chosen by the
 * parent. The other lifecycle and message overrides only pass through to the parent.
 */
package com.pribera.android.saint_ad;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;

import com.pribera.saint.android.lib.MainView;

public class MainActivity extends AdsMainGoo {

	public static final String AD_UNIT_ID_GOOGLE_INTER = "ca-app-pub-0000000000000000/INTERSTITIAL_AD_UNIT_ID";
	public static final String AD_UNIT_ID_GOOGLE_BANNER = "ca-app-pub-0000000000000000/BANNER_AD_UNIT_ID";
	public static final String AD_UNIT_ID_GOOGLE_REWARD = "";

    public static final String TAG = "SaintFree";
	public static boolean DEBUG_ENABLED = true;

    public void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);

        Log.d(MainActivity.TAG, "onCreate.");        
        this.setGplay(false);
        
        _mainView = new MainView(this);

        addView(_mainView.getRendererView());
        // Runs after the renderer view is added; _adsGoogle already exists because super.onCreate
        // created it.
        setActiveAdView(this.getUsingAdService());
    }

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

protected Dialog onCreateDialog(int id) { 
	return _mainView.onCreateDialog(id); 
}

	@Override
	public void sendHandlerEmptyMessage(int message) {
		super.sendHandlerEmptyMessage(message);
	}

	@Override
	public void onMessageHandler(Message msg) {
		super.onMessageHandler(msg);
	}	

}
