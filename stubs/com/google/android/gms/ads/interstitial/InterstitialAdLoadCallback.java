// Stand-in for the Google Mobile Ads SDK (not available here): only the members this app calls.
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAdLoadCallback {
	public void onAdLoaded(InterstitialAd interstitialAd) {}
	public void onAdFailedToLoad(LoadAdError loadAdError) {}
}
