/*
 * Handles the result of a rewarded ad load started by AdsGoogle by writing into its _rewardAd
 * field: a loaded ad is stored and given AdsGoogle's full-screen callback, and a failure clears
 * the field so that showRewardAd requests another.
 */
package com.pribera.android.saint_ad;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

class AdsGoogleRewardAdLoadCallback extends RewardedAdLoadCallback {

    final AdsGoogle adsGoogle;

    AdsGoogleRewardAdLoadCallback(AdsGoogle adsGoogle) {
        super();
        this.adsGoogle = adsGoogle;
    }

    @Override
    public void onAdLoaded(RewardedAd rewardedAd) {
        super.onAdLoaded(rewardedAd);
        adsGoogle._rewardAd = rewardedAd;

        Log.d("SaintFree", "Google Ads: RewardAd Loaded");
        // Runs after the assignment because setRewardCallback returns early while _rewardAd is
        // null.
        adsGoogle.setRewardCallback();
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // Handle the error
        Log.d("SaintFree", "Google Ads: RewardAd Failed to load Ad; " + loadAdError.getMessage());
        adsGoogle._rewardAd = null;
    }
}
