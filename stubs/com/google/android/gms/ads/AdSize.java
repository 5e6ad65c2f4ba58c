// Stand-in for the Google Mobile Ads SDK (not available here): only the members this app calls.
package com.google.android.gms.ads;

import android.content.Context;

/**
 * A banner size in dp.
 */
public class AdSize {
	int _intWidth;
	int _intHeight;

	AdSize(int intWidth, int intHeight) {
		_intWidth = intWidth;
		_intHeight = intHeight;
	}

	/**
	 * The full given width; the height is 15% of the screen height in dp, kept within 50 to 90,
	 * as an anchored adaptive banner is.
	 */
	public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int intWidth) {
		float fDensity = context.getResources().getDisplayMetrics().density;
		int intScreenHeight = (int) (context.getResources().getDisplayMetrics().heightPixels / fDensity);
		return new AdSize(intWidth, Math.max(50, Math.min(90, (int) (intScreenHeight * 0.15f))));
	}

	int getWidthInPixels(Context context) {
		return (int) (_intWidth * context.getResources().getDisplayMetrics().density);
	}

	int getHeightInPixels(Context context) {
		return (int) (_intHeight * context.getResources().getDisplayMetrics().density);
	}
}
