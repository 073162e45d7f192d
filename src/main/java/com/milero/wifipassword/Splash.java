/*
 * Reads the names (SSIDs) from the Wi-Fi manager's scan results into a list view once, when the
 * screen is created. Tapping a row starts the Wifi activity and passes the tapped name in the
 * extra "Key1".
 */
package com.milero.wifipassword;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;

public class Splash extends ActionBarActivity {
	private ListView list;
	/**
	 * Row positions in the adapter match indexes in this list, because the adapter is built over
	 * this same list.
	 */
	ArrayList<String> names = new ArrayList<String>();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);
		list = (ListView) findViewById(R.id.listView1);
		
		// The names of the Wi-Fi networks that the device sees.
		WifiManager wifi = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
		// Each scan result adds its own row. A name seen from two access points therefore shows
		// twice, and no later scan refreshes the list.
		for (ScanResult result : wifi.getScanResults()) 
		{
			names.add(result.SSID);
		}
		list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, names));
		
		// A tap opens the password search for that network.
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(Splash.this, Wifi.class);
				// The position goes straight into names. It stays valid only while the adapter and
				// this list hold the same entries.
				intent.putExtra("Key1", names.get(position));
				startActivity(intent);
			}
		});
	}
}
