package com.milero.wifipassword;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.widget.ListView;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: does the host's part for the app under Robolectric. It gives the device the Wi-Fi
 * networks named in -Dnetworks as scan results, starts the launcher activity and prints its title
 * and the names it lists. Run: mvn test -Dtest=Start -Dnetworks="HomeNet,Cafe Free"
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void start() throws Exception {
		ArrayList<ScanResult> results = new ArrayList<ScanResult>();
		for (String name : System.getProperty("networks", "").split(",")) {
			if (!name.trim().isEmpty()) {
				ScanResult result = new ScanResult();
				result.SSID = name.trim();
				results.add(result);
			}
		}
		Context app = RuntimeEnvironment.getApplication();
		shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setScanResults(results);

		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
		System.out.println("Screen: " + activity.getTitle());
		ListView list = (ListView) activity.findViewById(R.id.listView1);
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			System.out.println("  " + list.getAdapter().getItem(i));
		}
	}
}
