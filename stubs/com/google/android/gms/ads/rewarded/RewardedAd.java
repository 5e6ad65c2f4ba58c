// Stand-in for the Google Mobile Ads SDK (not available here): only the members this app calls.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

/**
 * Every load reports a loaded ad; show reports it shown, the reward earned, then dismissed as a
 * player closing it would. All on the main Looper.
 */
public class RewardedAd {
	Handler _handler = new Handler(Looper.getMainLooper());
	FullScreenContentCallback _callback;

	public static void load(Context context, String strAdUnitId, AdRequest adRequest, final RewardedAdLoadCallback loadCallback) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				loadCallback.onAdLoaded(new RewardedAd());
			}
		});
	}

	public void setFullScreenContentCallback(FullScreenContentCallback callback) {
		_callback = callback;
	}

	public void show(Activity activity, final OnUserEarnedRewardListener rewardListener) {
		_handler.post(new Runnable() {
			public void run() {
				if (_callback != null) _callback.onAdShowedFullScreenContent();
				rewardListener.onUserEarnedReward(new RewardItem());
				_handler.post(new Runnable() {
					public void run() {
						if (_callback != null) _callback.onAdDismissedFullScreenContent();
					}
				});
			}
		});
	}
}
