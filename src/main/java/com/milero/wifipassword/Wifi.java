/*
 * Runs a screen for the network name passed in extra "Key1". It advances a progress bar one step
 * per second through the main-thread handler. At 100 it takes a string from a fixed list as the
 * password, copies it to the clipboard and shows it in a dialog. The toggle starts or stops the
 * ticking runnable. Back stops it, requests an interstitial and returns to Splash with the
 * activities above it cleared. The list is reshuffled on every tick, so the string shown depends
 * on the last shuffle before progress reaches 100.
 */
package com.milero.wifipassword;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.google.android.gms.ads.InterstitialAd;

import java.util.Random;

public class Wifi extends ActionBarActivity {
	private ProgressBar progressBar;
	private TextView textView;
	/**
	 * Candidate strings, reordered in place by every tick of the runnable.
	 */
	private String[] pw;
	ImageView image;
	int progressStatus = 0;
	private Handler handler = new Handler();
	InterstitialAd interstitialAd;
	private ToggleButton onoff ;
	TextView textView2;
	String networkName;
	Handler main;
	/**
	 * Last value the runnable wrote to the bar, which is 101 after a finished run.
	 */
	int progress =0;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wifi);
		progressBar = (ProgressBar) findViewById(R.id.progressBar1);
		textView = (TextView) findViewById(R.id.textView1);
		image = (ImageView) findViewById(R.id.imageView1);
		onoff = (ToggleButton)findViewById(R.id.toggleButton);
		
		
		// The activity must be started with extras, or this line throws. A missing "Key1" leaves
		// networkName null, and the title then reads "null".
		Bundle extras=getIntent().getExtras();
		networkName=extras.getString("Key1");
		setTitle(String.valueOf(networkName));
		
		pw = new String[] {"123gj053" , "gj5165" , "ad54as45sd54d" , "abcdef4545" , "12345abcd" , 
					"adasg454" , "iloveyou" , "missyou" , "worry4554" , "strongpw14",
					"45g544fhfh" , "icandoanything" , "what4545533a" , "loveis342" , "gbcvabcd"
					,"1414adasg", "iloveyouforewer" ,"4545missyou", "41worry4554" , "strongpw14" ,
					"wifi12345pw" , "candygj5165" , "cvbs45sd54d" , "ab4cdef4545" , "bv45abcd" , 
					"a4123dasg" ,"iloveyou12789", "missyou5684" ,"123worry4554", "mystrongpw14" ,
					
					"123gj056153" , "gj51554565" , "4as45sd54d" , "abcdef4545" , "12345abcd" , 
					"asdasg" , "iloveyou" , "CableAndWireless" , "worry4554" , "strongpw14", 
					"Eminent123" ,"Deutsche45Telekom", "Dynalinkd54d","Dynamode5" , "12345Elsa" , 
					"EnGeniusasdasg","iloveyouEricsson", "CableAndcvWireless", "worrbny4554" ,"strovbnngpw14",
					"Efficient45Networks" ,"EverFocusDeut", "gh54d" , "FreeWiFiLink" , "GlobespanVirata" , 
					"Great123Speed","HewlettPackard", "71cvWireless", "worrbny141" ,"strovbnngpw14",
					"effectiveNetworks" ,"Ever123ad", "my458dream" , "nextday456" , "mypuppy888" , 
					"Great551Speed","Hewlettworld4", "71befor45", "worr45SDFd" ,"staADD8f14",
					"firstgirls45ab" ,"cbcSF545645", "jaysrp4456","jaykhodiyar" , "mypuppylove" , 
					"bapasitaram456","whatlove420", "firs45dream", "worr4SDFDFFd" ,"sdfsdf44544",
					"FFF4444FFF" ,"4444466666","hapyyylove", "tommoto456" , "mypuppylove456" ,
					"progressinlove", "behappyA444","firs45dream" , "worr4SDFDFFd" ,"myfirst6666",
					"ambe54848554","ravin455547856", "474758565olen","hpcompany4546" , "krisnamarket" , 
					"jaysairam","olenlove", "notTEXT4444" ,"final4sdffff" , "sfFFFHH444a" ,
					"ambe54848554","ravin455547856", "FD45taren45" , "djplayer456" , "kalemarket145" ,
					"sitaram124578", "dream4545454" , "54654dfsf","ANGRYffff" , "SSSSHH444a" , 	
					};
	}
	
	public void onToggleClickedd(View view) 
	{
		// After a finished run, resets the bar so the next start counts up from zero again.
		if (progress==101) 
		{
			progressBar.setProgress(0);
		} 
		
		
		ToggleButton b = (ToggleButton) view;
		 // Checked means stopped: it cancels pending ticks. Unchecked posts one tick, which then
		 // reschedules itself.
		 if (b.isChecked()) {
			 handler.removeCallbacks(runnable);
			 image.setImageResource(R.drawable.cross);
		 }
		 else 
		 {
			 handler.post(runnable);
		     image.setImageResource(R.drawable.searching);
		 } 
	}
	@Override
	public void onBackPressed() {
		handler.removeCallbacks(runnable);
		// Removing callbacks first stops any pending tick from touching the views after finish().
		BannerAndFullAD.loadFullScreenAd(getApplicationContext());
		Intent intent = new Intent(Wifi.this,Splash.class);
		// With CLEAR_TOP, if Splash is already in the task, the activities above it are closed
		// instead of another Splash being stacked on top.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
		finish();
	}
	
	@Override
	protected void onDestroy() {
		// Drop pending ticks and the dialog, so neither outlives the activity.
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}
	
	Runnable runnable = new Runnable() {
		
		@SuppressLint("NewApi")
		@Override
		public void run() 
		{
			// Reads the bar instead of the field, so a reset in onToggleClickedd takes effect on
			// the next tick.
			progress = progressBar.getProgress()+1;
			progressBar.setProgress(progress);
			
			if (progress<100) 
			{
				// At one tick per second, a run from zero takes about 100 seconds to reach the
				// result.
				handler.postDelayed(runnable, 1000);
			}else if (progress==100) 
			{
				// One more tick follows. It sets progress to 101, which matches neither branch,
				// so the loop ends there.
				handler.post(runnable);
				// Puts the toggle in its stopped state, the same state a user stop leaves it in.
				onoff.setChecked(true);
				AlertDialog alertDialog = new AlertDialog.Builder(Wifi.this).create();
				textView.setText("");
				BannerAndFullAD.loadFullScreenAd(getApplicationContext());
				image.setImageResource(R.drawable.correct);
				
				alertDialog.setTitle(networkName);
				alertDialog.setMessage(pw[progress]);

				alertDialog.setButton("copy", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							Toast.makeText(getApplicationContext(), "copied password", Toast.LENGTH_SHORT).show();
						}
				});		
				ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
				// The clipboard is set here, before the dialog appears. The copy button only shows
				// a toast.
				ClipData clip = ClipData.newPlainText("label", pw[progress]);
				clipboard.setPrimaryClip(clip);
				// Shows the dialog three seconds later without blocking the main thread.
				handler.postDelayed(new Runnable() {
						@Override
						public void run() {
							alertDialog.show();
						}
				}, 3000);
			}
			
			
			// Shuffle the password list
			Random rnd = new Random();
			// Fisher–Yates shuffle: each position i, from the end down, swaps with a random index
			// from 0 to i, which gives every order an equal chance.
			for (int i = pw.length - 1; i > 0; i--)
			{
				int index = rnd.nextInt(i + 1);
				String a = pw[index];
				pw[index] = pw[i];
				pw[i] = a;
			}
		}
	};
	
}
