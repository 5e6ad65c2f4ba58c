// Stand-in for the Google Mobile Ads SDK (not available here): only the members this app calls.
package com.google.android.gms.ads;

/**
 * Why an ad could not load or show.
 */
public class AdError {
	String _strMessage;

	public AdError(String strMessage) {
		_strMessage = strMessage;
	}

	public String getMessage() {
		return _strMessage;
	}
}
