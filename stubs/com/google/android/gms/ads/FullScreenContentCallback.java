// Stand-in for the Google Mobile Ads SDK (not available here): only the members this app calls.
package com.google.android.gms.ads;

/**
 * Events of a full screen ad (interstitial or rewarded), reported on the main Looper.
 */
public abstract class FullScreenContentCallback {
	public void onAdClicked() {}
	public void onAdDismissedFullScreenContent() {}
	public void onAdFailedToShowFullScreenContent(AdError adError) {}
	public void onAdImpression() {}
	public void onAdShowedFullScreenContent() {}
}
