/*
 * Robolectric tests for the ad helpers. They check the text that FullAdListener stores in
 * errorReason for each failure code. They check the static counter CC.startAd, which makes
 * BannerAndFullAD.loadFullScreenAdByCounter request an interstitial only after several calls. They
 * also check that isNetworkAvailable follows the connectivity manager's active network info.
 */
package com.milero.wifipassword;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.google.android.gms.ads.AdRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
	private final Context app = RuntimeEnvironment.getApplication();

	@Test
	public void failureCodesGiveTheirReasonAndOthersLeaveIt() {
		FullAdListener listener = new FullAdListener(app);
		// Each known AdRequest code must set its own text in errorReason.
		listener.onAdFailedToLoad(AdRequest.ERROR_CODE_INTERNAL_ERROR);
		assertEquals("Internal error", listener.errorReason);
		listener.onAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST);
		assertEquals("Invalid request", listener.errorReason);
		listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
		assertEquals("No fill", listener.errorReason);
		listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NETWORK_ERROR);
		assertEquals("Network Error", listener.errorReason);
		// A code outside the known ones, 99 here, must leave errorReason reading "Network Error",
		// as the previous call set it.
		listener.onAdFailedToLoad(99);
		assertEquals("Network Error", listener.errorReason);
	}

	@Test
	public void counterRequestsAnAdOnTheFifthToSeventhCallThenCountsAgain() {
		// CC.startAd and interstitialAd are static and shared by every test in the process.
		// Resetting both keeps the counts below from depending on test order.
		CC.startAd = 0;
		BannerAndFullAD.interstitialAd = null;
		// Calls one to four only count. After call n, startAd equals n and no ad object exists.
		for (int call = 1; call <= 4; call++) {
			BannerAndFullAD.loadFullScreenAdByCounter(app);
			assertNull(BannerAndFullAD.interstitialAd);
			assertEquals(call, CC.startAd);
		}
		// The loop stops as soon as an ad exists. The test accepts the request on the fifth, sixth
		// or seventh call.
		for (int call = 5; call <= 7 && BannerAndFullAD.interstitialAd == null; call++) {
			BannerAndFullAD.loadFullScreenAdByCounter(app);
		}
		assertNotNull(BannerAndFullAD.interstitialAd);
		// The counter goes back to 0 when the ad is requested, so the next call counts from 1.
		assertEquals(0, CC.startAd);
		BannerAndFullAD.loadFullScreenAdByCounter(app);
		assertEquals(1, CC.startAd);
	}

	@Test
	public void networkIsAvailableOnlyWhenConnected() {
		assertTrue(BannerAndFullAD.isNetworkAvailable(app));
		// Robolectric reports a connected network by default. Clearing the active network info
		// makes the same check return false.
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		assertFalse(BannerAndFullAD.isNetworkAvailable(app));
	}
}
