// Stand-in for the Google Mobile Ads SDK (not available here): only the members this app calls.
package com.google.android.gms.ads;

/**
 * One ad request. Carries nothing here: no ad service is asked.
 */
public class AdRequest {

	public static class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
