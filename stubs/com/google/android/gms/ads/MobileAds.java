// Stand-in for the Google Mobile Ads SDK (not available here): only the members this app calls.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * No ad service to start: initialize reports completion on the main Looper.
 */
public class MobileAds {

	public static void initialize(Context context, final OnInitializationCompleteListener listener) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				listener.onInitializationComplete(new InitializationStatus());
			}
		});
	}
}
