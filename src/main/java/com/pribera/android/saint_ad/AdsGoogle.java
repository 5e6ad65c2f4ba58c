package com.pribera.android.saint_ad;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowMetrics;
import android.widget.RelativeLayout;

import com.pribera.android.games.lib.abstracts.ActivityAbstract;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;

/**
 * Wraps one banner, one interstitial and one rewarded ad for the given activity. The banner loads
 * only after MobileAds initialization reports completion.
 */
public class AdsGoogle {

    //	Activity passed from the control (Activity extends ActivityAbstract) called on the google ads listeners to gain access abstractActivity events
    ActivityAbstract _activity = null;

    //	Regular context obtained from the  abstractActivity (check context before you use it)
    Context _context = null;

    //	Banner Ad View passed to the layout to fill the bottom area
    AdView adView = null;

    //	AdMob Request containing targeting and devices to be used with the AdMob Ad requests
    AdRequest adRequest = null;

    //	Device to be ignored, so new developers do not go and click their ads causing issues with their Ad accounts
    //  please see the google sites for more info
    final String[] deviceArray = new String[] {
            "5F6735CB92B865301FBFEBEC480A4F5F" //	Galaxy Note
            ,"65CDD607338C98436957C70AC5B0D64F" //	No Name
            ,"FF0A27283F7FC3C7D2403BF0A668463D" //  Galaxy 5
    };

    //	Track if the mobile ads was initialized, in case that AdMob is not initialized, the Ad Load needs to be reset
    boolean mobileIsInit = false;

    //	Interstitial Ad
    InterstitialAd _interstitialAd;

    //	Rewarded Ad
    RewardedAd _rewardAd;

    public AdsGoogle (ActivityAbstract abstractActivity) {
        //	Instantiate activity references
        this._activity = abstractActivity;
        // The banner view and resources use the application context. The activity itself is still
        // needed for initialization, loading and showing full-screen ads.
        this._context = abstractActivity.getApplicationContext();

        //	init Advertisement requests
        initAdView();
        // Interstitial loading starts here, independent of the mobileIsInit flag the banner waits
        // on.
        initInterstitialAd();
        initRewardAd();
    }

    public AdView getAdView () {
        return this.adView;
    }

    public void pause() {
        if (adView != null) {
            adView.pause();
        }
    }

    public void resume() {
        if (adView != null) {
            adView.resume();
        }
    }

    public void destroy() {
        if (adView != null) {
            adView.destroy();
            // Nulled so that pause, resume, loadAd and getAdHeight do nothing after destroy.
            adView = null;
        }
    }

    //	Get the height of the AdView
    public int getAdHeight () {
        if (adView != null) {
            return adView.getHeight();
        }

        // Gives 0 before the banner exists or after destroy.
        return 0;
    }

    public void loadAd() {
        // Calls made before initialization completes do nothing; the init callback issues the
        // first load instead.
        if (adView != null && mobileIsInit) {
            adView.loadAd(adRequest);
        }
    }

    public AdSize selectAdSize() {
        // Get the ad size with screen width.
        Resources resources = _context.getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        int viewWidth = displayMetrics.widthPixels;
        // Width in dp, as the adaptive banner size expects: 1080 px at density 2.625 gives 411.
        int adWidth = (int) (viewWidth / displayMetrics.density);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ) {
            // From API 30 the current window bounds are used, which can be narrower than the
            // display in multi-window mode.
            final WindowMetrics metrics = _activity.getWindowManager().getCurrentWindowMetrics();
            final Rect bounds = metrics.getBounds();
            adWidth = (int) (bounds.width() / displayMetrics.density);
        }

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(_context, adWidth);
    }

    //	Initialize the Ad banner view and attach instance listeners
    private void initAdView () {
        //	Initialize mobile ads
        MobileAds.initialize(_activity, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // This callback can arrive before adRequest is built at the end of initAdView; the
                // null check skips loading in that case.
                mobileIsInit = true;

                //	Call loadAd();
                if (adRequest != null) {
                    loadAd();
                }
            }
        });

        adView = new AdView(_context);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                // Code to be executed when an ad request fails.
                super.onAdFailedToLoad(adError);
                Log.d("SaintFree", "Google Ads: Failed to load Ad; " + adError.getMessage());

                //	Try to load ad again, with our hook from the mobile ads initialize callback
                if (mobileIsInit) {
                    Log.d("SaintFree", "Google Ads: Trying 2nd Try to load Ad");
                    mobileIsInit = false;

                    //	Trigger another load ad request
                    adView.loadAd(adRequest);
                } else {
                    //	The 2nd try failed too: later loadAd calls may try again
                    mobileIsInit = true;
                }
            }

            @Override
            public void onAdLoaded() {
                // Code to be executed when an ad finishes loading.
                super.onAdLoaded();
                mobileIsInit = true;
                Log.d("SaintFree", "Google Ads: onAdLoaded X:" + String.valueOf(adView.getLeft()) + " Y:" + String.valueOf(adView.getTop())  + " W:" + String.valueOf(adView.getWidth()) + " H:" + String.valueOf(adView.getHeight()));
                // The banner is shown and raised above its current siblings only once an ad is
                // ready.
                adView.setVisibility(View.VISIBLE);
                adView.bringToFront();
            }

            @Override
            public void onAdOpened() {
                // Code to be executed when an ad opens an overlay that
                // covers the screen.
                super.onAdOpened();
                Log.d("SaintFree", "Google Ads: On Ad Opened");

            }
        });

        //
        //	Set layout and positioning of AdView
        //
        RelativeLayout.LayoutParams relParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        relParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.CENTER_HORIZONTAL);
        adView.setLayoutParams(relParams);

        //	Ad banner id
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        adView.setAdSize(selectAdSize());

        //
        //	Initialize	ads request builder
        //
        adRequest = new AdRequest.Builder().build();

        Log.d("SaintFree", "Google Ads: InitAdView Completed");
    }

    //	Set the parent layout holder
    public void setAddViewAd(boolean createNew) {
        if (createNew) {
            // Registers the holder before adding the view. With createNew false nothing happens.
            _activity.setAdViewHolder(adView);
            _activity.addView(adView);
        }
    }

    //	Refresh the ads to get a new Ad display
    public void refreshAd () {
        Log.d("SaintFree", "Google Ads: refreshAd() Google - Entered");

        // Loads only when the activity reports both the ad version and ads enabled.
        if (!_activity.isAdVersion()) {
            return;
        }

        if (!_activity.isAdsEnabled()) {
            return;
        }

        loadAd();

        Log.d("SaintFree", "Google Ads: refreshAd() Google - Exit");

    }

    //
    //	Initialize InterstitialAds
    //
    public void initInterstitialAd() {
        //	Request new ad
        requestNewInterstitialAd();
        Log.d("SaintFree", "Google Ads: InterstitialAds Init Completed");
    }

    //	Set InterstitialAd callback methods
    private void setInterCallback () {
        //	Cannot set the call back if there is no instance
        if (_interstitialAd == null)
            return;

        //	additional listener
        _interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdClicked() {
                // Called when a click is recorded for an ad.
                super.onAdClicked();
                Log.d("SaintFree", "Google Ads: Inter Ad was clicked.");
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                // Called when ad is dismissed.
                // Set the ad reference to null so you don't show the ad a second time.
                Log.d("SaintFree", "Google Ads: Inter Ad dismissed fullscreen content.");
                // Cleared so a dismissed ad is never shown twice. The activity is notified before
                // the replacement load starts.
                _interstitialAd = null;

                //	send message to abstract activity of ad closure
                _activity.sendHandlerEmptyMessage(ActivityAbstract.HANDLER_MESSAGE_INTERSTITIAL_CLOSED);

                //	Reload new ad
                requestNewInterstitialAd();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                // Called when ad fails to show.
                Log.d("SaintFree", "Google Ads: Inter Ad failed to show fullscreen content." + " " + adError.getMessage());
                // Nothing is reloaded here; the next showInterstitialAd call requests a new ad.
                _interstitialAd = null;
            }

            @Override
            public void onAdImpression() {
                // Called when an impression is recorded for an ad.
                Log.d("SaintFree", "Google Ads: Inter Ad recorded an impression.");
            }

            @Override
            public void onAdShowedFullScreenContent() {
                // Called when ad is shown.
                Log.d("SaintFree", "Google Ads: Inter Ad showed fullscreen content.");
            }
        });
    }

    //
    //	Show InterstitialAd
    //
    public boolean showInterstitialAd () {
        if (_interstitialAd != null) {
            _interstitialAd.show(_activity);
            Log.d("SaintFree", "Google Ads: Show Inter Ad.");
            return true;
        }
        else {
            // Returns false without waiting, and every call made while no ad is loaded starts
            // another load request.
            requestNewInterstitialAd();
        }

        return false;
    }

    public void requestNewInterstitialAd() {
        Log.d("SaintFree", "Google Ads: InterstitialAd New Request");

        // A fresh request for each load, separate from the banner's adRequest field.
        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(_activity,
                "ca-app-pub-0000000000000000/1111111111",
                adRequest,
                new InterstitialAdLoadCallback () {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        // The _interstitialAd reference will be null until
                        // an ad is loaded.
                        _interstitialAd = interstitialAd;
                        Log.d("SaintFree", "Google Ads: InterstitialAd Loaded");
                        // Must follow the assignment, because setInterCallback returns without
                        // attaching when _interstitialAd is null.
                        setInterCallback();
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Handle the error
                        Log.d("SaintFree", "Google Ads: InterstitialAd Failed to load Ad; " + loadAdError.getMessage());
                        _interstitialAd = null;
                    }
                });

    }

    //
    //	Initialize Reward Ad
    //
    public void initRewardAd() {
        requestRewardedVideoAd();
    }

    final void setRewardCallback() {
        //	Cannot set the call back if there is no instance
        if (_rewardAd == null) return;

        //	additional listener
        _rewardAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                // Called when ad is dismissed.
                // Set the ad reference to null so you don't show the ad a second time.
                Log.d("SaintFree", "Google Ads: Inter Ad dismissed fullscreen content.");
                _rewardAd = null;

                // Sends the same message as interstitial dismissal, so the handler cannot tell the
                // two apart.
                _activity.sendHandlerEmptyMessage(ActivityAbstract.HANDLER_MESSAGE_INTERSTITIAL_CLOSED);

                //	Reload new ad
                requestRewardedVideoAd();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                // Called when ad fails to show.
                Log.d("SaintFree", "Google Ads: Inter Ad failed to show fullscreen content." + " " + adError.getMessage());
                // Cleared so showRewardAd returns false until a later load succeeds.
                _rewardAd = null;
            }

            @Override
            public void onAdImpression() {
                // Called when an impression is recorded for an ad.
                Log.d("SaintFree", "Google Ads: Inter Ad recorded an impression.");
            }

            @Override
            public void onAdShowedFullScreenContent() {
                // Called when ad is shown.
                Log.d("SaintFree", "Google Ads: Inter Ad showed fullscreen content.");
            }

            public void onAdClickedX() {
                Log.d("SaintFree", "Google Ads: Inter Ad was clicked.");
            }
        });
    }

    public boolean showRewardAd() {
        if (_rewardAd != null) {
            _rewardAd.show(_activity, new OnUserEarnedRewardListener() {
                @Override
                public void onUserEarnedReward(RewardItem rewardItem) {
                    //	Notify that the user will reward
                    Log.d("SaintFree", "Google Ads: The user earned the reward.");

                    Log.d("SaintFree", "Google Ads: Watch Video Rewarded.");

                    //	Reload Reward Ad
                    requestRewardedVideoAd();
                }
            });

            // true only means show was called; onUserEarnedReward is what reports the reward.
            return true;
        } else {
            Log.d("SaintFree", "Google Ads: The rewarded ad wasn't ready yet.");

            //	Load Video
            requestRewardedVideoAd();
        }

        return false;
    }

    public void requestRewardedVideoAd() {
        RewardedAd.load(_activity, "ca-app-pub-0000000000000000/2222222222", new AdRequest.Builder().build(), new AdsGoogleRewardAdLoadCallback(this));
    }
}
