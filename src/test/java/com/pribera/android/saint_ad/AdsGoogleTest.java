/*
 * Starts the full MainActivity through Robolectric on a 1280x720 landscape screen and checks the
 * Google ad flow. One test shows that a banner that fails to load is loaded again and that later
 * loads still work. The other shows that a rewarded ad loads at startup, grants its reward when
 * shown, reports its close to the activity and is replaced by a new one. Both tests idle the main
 * looper so that posted and delayed work runs.
 */
package com.pribera.android.saint_ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.os.Message;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.pribera.android.games.lib.abstracts.ActivityAbstract;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public class AdsGoogleTest {

	/**
	 * Records the what code of every handler message before passing it on unchanged, so a test can
	 * check which messages arrived.
	 */
	public static class Host extends MainActivity {
		ArrayList<Integer> messages = new ArrayList<Integer>();

		@Override
		public void onMessageHandler(Message msg) {
			messages.add(msg.what);
			super.onMessageHandler(msg);
		}
	}

	private long bannerLoads() {
		// Counts the log lines under tag SaintFree that report a completed ad load; tests compare
		// this count before and after an action.
		return ShadowLog.getLogsForTag("SaintFree").stream().filter(l -> l.msg.startsWith("Google Ads: onAdLoaded")).count();
	}

	@Test
	public void aBannerThatFailsToLoadIsTriedAgainAndLaterLoadsStillRun() {
		// The activity is set up and given window focus, then the looper runs 3 s so that the
		// startup ad loads complete.
		Host activity = Robolectric.buildActivity(Host.class).setup().windowFocusChanged(true).get();
		ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
		// The banner's listener is private, so it is read by reflection to report a failure to it
		// directly.
		AdListener listener = ReflectionHelpers.getField(activity._adsGoogle.getAdView(), "_adListener");

		long loads = bannerLoads();
		listener.onAdFailedToLoad(new LoadAdError("No fill"));
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		// A higher count after one second shows that the failure led to a new load.
		assertTrue(bannerLoads() > loads);

		loads = bannerLoads();
		activity._adsGoogle.loadAd();
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		assertTrue(bannerLoads() > loads);
	}

	@Test
	public void rewardedAdLoadsShowsRewardsAndReloads() {
		Host activity = Robolectric.buildActivity(Host.class).setup().windowFocusChanged(true).get();
		ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
		RewardedAd loaded = activity._adsGoogle._rewardAd;
		assertNotNull(loaded);

		activity.onShowRewardAd();
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

		assertTrue(ShadowLog.getLogsForTag("SaintFree").stream().anyMatch(l -> l.msg.equals("Google Ads: The user earned the reward.")));
		// Closing the rewarded ad is reported with the interstitial closed message.
		assertTrue(activity.messages.contains(ActivityAbstract.HANDLER_MESSAGE_INTERSTITIAL_CLOSED));
		assertNotNull(activity._adsGoogle._rewardAd);
		// A different RewardedAd object shows that the shown ad was dropped and a new one loaded.
		assertNotSame(loaded, activity._adsGoogle._rewardAd);
	}
}
