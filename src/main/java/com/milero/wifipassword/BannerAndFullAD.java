/*
 * Holds static helpers for a connectivity check and for interstitial ads. Each load call builds a
 * new InterstitialAd from the ad unit id in string resources, requests an ad, and shows it once
 * its listener reports it loaded. The counter variant does this only on some calls, using the
 * shared counters in CC. Both variants keep the ad in one static field, and every listener reads
 * that field, so a newer load replaces the ad that an older listener would check and show.
 */
package com.milero.wifipassword;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class BannerAndFullAD {
	static Handler second;
	static AdView adView;
	static InterstitialAd interstitialAd;
	public static boolean isNetworkAvailable(Context context) {
	    ConnectivityManager connectivityManager 
	          = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
	    NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
	    // Returns false when no network is active, and also when one exists but is not connected.
	    return activeNetworkInfo != null && activeNetworkInfo.isConnected();
	}
	public static void loadFullScreenAd(final Context mContext) {
		interstitialAd = new InterstitialAd(mContext);
		interstitialAd.setAdUnitId(mContext.getResources().getString(R.string.admob_intersitials));
		AdRequest adRequestInterstitial = new AdRequest.Builder().build();
		interstitialAd.loadAd(adRequestInterstitial);

		// Create Full_Screen ad Listener
		interstitialAd.setAdListener(new FullAdListener(mContext){
			@Override
			public void onAdLoaded() {
				super.onAdLoaded();
				if (interstitialAd.isLoaded()) 
				{
					interstitialAd.show();
				}
			}
			@Override
			public void onAdFailedToLoad(int errorCode) {
				super.onAdFailedToLoad(errorCode);
			}
		});
	}
	public static void loadFullScreenAdByCounter(final Context mContext) 
	{
		CC.startAd++;
		// Counts calls since the last load. The ad loads when the count equals maxBig or a fresh
		// random draw from minBig to maxBig. With 5 and 7, it loads on the 5th, 6th or 7th call,
		// and always by the 7th. The draw is skipped when the first test already matches.
		if(CC.startAd==CC.maxBig  ||  CC.startAd==CC.randInt(CC.minBig, CC.maxBig))
		{
			// Resetting here makes the count start over from the next call.
			CC.startAd = 0;
			interstitialAd = new InterstitialAd(mContext);
			interstitialAd.setAdUnitId(mContext.getResources().getString(R.string.admob_intersitials));
			AdRequest adRequestInterstitial = new AdRequest.Builder().build();
			interstitialAd.loadAd(adRequestInterstitial);

			// Create Full_Screen ad Listener
			interstitialAd.setAdListener(new FullAdListener(mContext){
				@Override
				public void onAdLoaded() {
					super.onAdLoaded();
					if (interstitialAd.isLoaded()) 
					{
						interstitialAd.show();
					}
				}
				@Override
				public void onAdFailedToLoad(int errorCode) {
					super.onAdFailedToLoad(errorCode);
				}
			});
		}
	}
}
