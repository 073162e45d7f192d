/*
 * Base ad listener whose callbacks do nothing except record a readable failure reason. Subclasses
 * override onAdLoaded to act once an ad is ready.
 */
package com.milero.wifipassword;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

public class FullAdListener extends AdListener{
	String errorReason = "";
	Context mContext;
	public FullAdListener(Context context) 
	{
		mContext =context;
	}
	@Override
	public void onAdLoaded() {
	}
	@Override
	public void onAdFailedToLoad(int errorCode) {
		// Any code outside these four leaves errorReason unchanged, which is empty at first.
		switch(errorCode) {
		case AdRequest.ERROR_CODE_INTERNAL_ERROR:
			errorReason = "Internal error";
			break;
		case AdRequest.ERROR_CODE_INVALID_REQUEST:
			errorReason = "Invalid request";
			break;
		case AdRequest.ERROR_CODE_NETWORK_ERROR:
			errorReason = "Network Error";
			break;
		case AdRequest.ERROR_CODE_NO_FILL:
			errorReason = "No fill";
			break;
		}
	}
	@Override
	public void onAdOpened() {
	}
	@Override
	public void onAdClosed() {
	}
	@Override
	public void onAdLeftApplication() {
	}


}
