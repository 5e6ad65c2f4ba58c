/*
 * Activity base that connects one Google ad helper to the game's ad callbacks. onCreate marks the
 * app as ad-supported, selects ad service 0 and creates the helper. The lifecycle methods pause,
 * resume and destroy the helper, and the ActivityAbstract ad hooks forward to it. When an
 * interstitial or reward ad cannot be shown, the matching closed message is sent at once, so the
 * game continues as though the ad had closed.
 */
package com.pribera.android.saint_ad;

import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.View;

import com.pribera.android.games.lib.abstracts.ActivityAbstract;

public class AdsMainGoo extends ActivityAbstract {

    public AdsGoogle _adsGoogle;

    public void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	setIsAdVersion(true);
    	setUsingAdService(0);
    	_adsGoogle = new AdsGoogle(this);    	
    }

	@Override
	protected void onPause() {
		_adsGoogle.pause();
		super.onPause();
	}

	@Override
	protected void onResume() {
		_adsGoogle.resume();
		super.onResume();
	}
	
	@Override
	protected void onDestroy() {
		if (_adsGoogle != null)  {
			_adsGoogle.destroy();
		}
		super.onDestroy();
	}	
	
    @Override
    public int getAdHeight() {
		int retv = 0; 
		
		if (_adsGoogle != null) {
			retv = _adsGoogle.getAdHeight();
		}
		if (retv == 0) {
			// Fallback banner height of 50 density-independent pixels; at a density of 2.0 this
			// gives 100 pixels.
			retv = (int) (50 * getResources().getDisplayMetrics().density);
		}
		
    	return retv;
    }	
    
	@Override
	public void onStartAds() {
        Log.d(MainActivity.TAG, "Google Start Ad");
        _adsGoogle.loadAd();
        // An interstitial is requested only when none is held yet, so a held one is not requested
        // again.
        if (_adsGoogle._interstitialAd == null) {
        	_adsGoogle.requestNewInterstitialAd();
        }
	}	
	
	@Override
	public void onMiscTimerTrigger() {
	}	
	
	@Override
	public void onRefreshAd() {
		_adsGoogle.refreshAd();
	}
	
	@Override
	public void onSetAdsEnabled() {
	}
	@Override
	public void onShowInterstitialAd() {
        if (_adsGoogle == null) {
        	return;
        }

        Log.d(MainActivity.TAG, "onShowInterstitialAd InterAd");
        // A false result is treated as the ad closing at once, so code waiting for the closed
        // message is not left waiting.
        if (!_adsGoogle.showInterstitialAd()) {
  			sendHandlerEmptyMessage(HANDLER_MESSAGE_INTERSTITIAL_CLOSED);
        }
	}	

	@Override
	public void onRequestInterstitialAd() {
        if (_adsGoogle == null) {
        	return;
        }
        _adsGoogle.requestNewInterstitialAd();
	}
	
	@Override
	public void onMessageHandler(Message msg) {
	}		

	@Override
	public void setActiveAdView(int currentAdProvider) {
		if (_adsGoogle == null) {
			return;
		}
		_adsGoogle.setAddViewAd(true);
	}
	
	@Override
	public void removeActiveAdView(int currentAdProvider) {
        if (_adsGoogle.getAdView() != null) {
        	_adsGoogle.getAdView().setVisibility(View.GONE);
            removeView(_adsGoogle.getAdView());                    
        }
	}
	@Override
	public void onAdsDestroy() { 
		_adsGoogle.destroy(); 
	}

	@Override
	public void onShowRewardAd() {
		if (!_adsGoogle.showRewardAd()) {
			sendHandlerEmptyMessage(HANDLER_MESSAGE_REWARD_CLOSED);
        }
	}


	
}
