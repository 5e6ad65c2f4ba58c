// Stand-in for the Google Mobile Ads SDK (not available here): only the members this app calls.
package com.google.android.gms.ads;

/**
 * Why an ad could not load.
 */
public class LoadAdError extends AdError {

	public LoadAdError(String strMessage) {
		super(strMessage);
	}
}
