// Stand-in for the Google Mobile Ads SDK (not available here): only the members this app calls.
package com.google.android.gms.ads;

/**
 * Banner events, reported by AdView on the main Looper.
 */
public abstract class AdListener {
	public void onAdFailedToLoad(LoadAdError adError) {}
	public void onAdLoaded() {}
	public void onAdOpened() {}
}
