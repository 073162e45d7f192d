/*
 * Keeps app-wide mutable state in static fields that the other classes share, such as the
 * interstitial call counter and its bounds, and provides a helper for bounded random integers.
 */
package com.milero.wifipassword;

import android.graphics.Bitmap;
import android.util.Log;

import java.util.ArrayList;
import java.util.Random;

public class CC {
	public static boolean gcmflag=true;
	public static String[] IMAGES_POPULAR,IMAGES_NEW;
	public static ArrayList<String> splashIMG;
	public static ArrayList<String> moreIMG,moreId;
	public static int splashTotal=0,moreTotal=0;
	public static int temp=0;
	public static int totalClick=0,totalClick1=0,totalNumberOfClick=3;
	public static Bitmap setedImage=null;
	public static final int FILE_REQUEST = 2000;
	public static int startAd = 0,startAdClick=0,minBig=5,maxBig=7;
	public static boolean flag=true;
	public static int randInt(int min,int max) {
		Random rand = new Random();
		// Both bounds are inclusive. With min 5 and max 7, nextInt(3) gives 0 to 2, so the result
		// is 5, 6 or 7.
		int randomNum = rand.nextInt((max - min) + 1) + min;
		Log.e(" random value", ""+randomNum);
		return randomNum;
	}
	public static class Extra
	{
		public static final String IMAGES = "com.nostra13.example.universalimageloader.IMAGES";
		public static final String IMAGE_POSITION = "com.nostra13.example.universalimageloader.IMAGE_POSITION";
	}
	public static String imageName;
	public static int pos=0;
	
}
