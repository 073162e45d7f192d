/*
 * Robolectric tests that walk the app from Splash into Wifi, as a user would. pickNetwork fakes
 * two scan results, taps the second row and returns the intent Splash started. startWifi launches
 * Wifi with that intent. run moves the main looper's fake clock forward, so the timed steps in
 * Wifi happen without real waiting. image reads which drawable resource the ImageView shows, so
 * the tests can tell the searching, correct and cross states apart.
 */
package com.milero.wifipassword;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.ToggleButton;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
	/** Scans the two networks, starts Splash and taps the second name, as a user does. */
	private Intent pickNetwork() {
		ArrayList<ScanResult> results = new ArrayList<ScanResult>();
		for (String name : new String[] {"HomeNet", "Cafe Free"}) {
			ScanResult result = new ScanResult();
			result.SSID = name;
			results.add(result);
		}
		Context app = RuntimeEnvironment.getApplication();
		shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setScanResults(results);
		Splash splash = Robolectric.setupActivity(Splash.class);
		ListView list = (ListView) splash.findViewById(R.id.listView1);
		assertEquals(2, list.getAdapter().getCount());
		assertEquals("HomeNet", list.getAdapter().getItem(0));
		// Position 1 is "Cafe Free". The view can be null because Splash's listener reads only the
		// position.
		list.performItemClick(null, 1, 1);
		// Robolectric records the intent instead of starting the activity, so the caller gets it
		// for inspection.
		return shadowOf(splash).getNextStartedActivity();
	}

	private Wifi startWifi() {
		return Robolectric.buildActivity(Wifi.class, pickNetwork()).setup().get();
	}

	private static int image(Wifi wifi) {
		// getCreatedFromResId returns the resource the drawable was loaded from, which is what the
		// assertions compare with R.drawable ids.
		return shadowOf(((ImageView) wifi.findViewById(R.id.imageView1)).getDrawable()).getCreatedFromResId();
	}

	private static void run(Duration time) {
		// idleFor advances the paused main looper by the given time and runs every task that falls
		// due within it. Duration.ZERO runs only what is already due.
		shadowOf(Looper.getMainLooper()).idleFor(time);
	}

	@Test
	public void splashListsNetworksAndTapOpensWifiWithTheName() {
		Intent intent = pickNetwork();
		assertEquals(Wifi.class.getName(), intent.getComponent().getClassName());
		assertEquals("Cafe Free", intent.getStringExtra("Key1"));
	}

	@Test
	public void searchEndsInDialogWithCopiedPasswordThenTapStartsAgain() throws Exception {
		Wifi wifi = startWifi();
		assertEquals("Cafe Free", wifi.getTitle().toString());
		ToggleButton toggle = (ToggleButton) wifi.findViewById(R.id.toggleButton);
		ProgressBar bar = (ProgressBar) wifi.findViewById(R.id.progressBar1);
		long start = SystemClock.uptimeMillis();
		toggle.performClick();
		assertEquals(R.drawable.searching, image(wifi));
		// The counts across these tests fit one bar step at the tap and one at each full second
		// after. Over 100 s that gives steps at 0 through 99 s, which makes 100.
		run(Duration.ofSeconds(100));
		assertEquals(100, bar.getProgress());
		assertTrue(toggle.isChecked());
		assertEquals(R.drawable.correct, image(wifi));
		// The main thread did not sleep: the clock moved by the test's 100 s alone.
		assertTrue(SystemClock.uptimeMillis() < start + 101000);
		// The dialog is only looked for after these further 3 s past the finished bar.
		run(Duration.ofSeconds(3));

		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals("Cafe Free", shadowOf(dialog).getTitle().toString());
		String password = shadowOf(dialog).getMessage().toString();
		ClipboardManager clipboard = (ClipboardManager) wifi.getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals(password, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
		// pw is private, so reflection reads it. The password shown need only be one of its
		// entries, so the test checks membership instead of a fixed value.
		Field pw = Wifi.class.getDeclaredField("pw");
		pw.setAccessible(true);
		assertTrue(Arrays.asList((String[]) pw.get(wifi)).contains(password));
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Runs the tasks the click posted, without moving the clock, so the toast exists before it
		// is read.
		run(Duration.ZERO);
		assertEquals("copied password", ShadowToast.getTextOfLatestToast());

		toggle.performClick();
		run(Duration.ZERO);
		// A new run restarts the bar. Its first step comes at the tap, so it reads 1.
		assertEquals(1, bar.getProgress());
		assertEquals(R.drawable.searching, image(wifi));
	}

	@Test
	public void tapMidRunStopsTheBarAndTapAgainResumes() {
		Wifi wifi = startWifi();
		ToggleButton toggle = (ToggleButton) wifi.findViewById(R.id.toggleButton);
		ProgressBar bar = (ProgressBar) wifi.findViewById(R.id.progressBar1);
		toggle.performClick();
		// 9.5 s gives steps at 0 through 9 s, ten in all, before the stopping tap.
		run(Duration.ofMillis(9500));
		toggle.performClick();
		assertEquals(R.drawable.cross, image(wifi));
		// The bar is still 10 after 20 idle seconds, which shows no steps run while stopped.
		// Resuming for 4.5 s adds steps at 0 through 4 s, making 15.
		run(Duration.ofSeconds(20));
		assertEquals(10, bar.getProgress());
		toggle.performClick();
		run(Duration.ofMillis(4500));
		assertEquals(15, bar.getProgress());
		assertEquals(R.drawable.searching, image(wifi));
	}

	@Test
	public void destroyMidRunStopsTheTicksAndShowsNoDialog() {
		ActivityController<Wifi> controller = Robolectric.buildActivity(Wifi.class, pickNetwork()).setup();
		Wifi wifi = controller.get();
		((ToggleButton) wifi.findViewById(R.id.toggleButton)).performClick();
		run(Duration.ofMillis(5500));
		// Drives the activity through its full shutdown in order.
		controller.pause().stop().destroy();
		// 200 s would be more than enough to finish a run. Yet the bar stays at the six steps from
		// 0 through 5 s, and no dialog appears.
		run(Duration.ofSeconds(200));
		assertEquals(6, ((ProgressBar) wifi.findViewById(R.id.progressBar1)).getProgress());
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void backStartsSplashOnTopAndFinishesWifi() {
		Wifi wifi = startWifi();
		wifi.onBackPressed();
		Intent intent = shadowOf(wifi).getNextStartedActivity();
		assertEquals(Splash.class.getName(), intent.getComponent().getClassName());
		// The flags must equal FLAG_ACTIVITY_CLEAR_TOP exactly, so any extra flag fails the test.
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, intent.getFlags());
		assertTrue(wifi.isFinishing());
	}
}
