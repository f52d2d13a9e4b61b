package com.ObleLia.LiVeVideoChat;

import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import c.i.b.c_2;

import com.ObleLia.LiVeVideoChat.Utiils.AppOpenManager;

import app.AdConfigErrorListener;
import app.AdConfigSuccessListener;
import app.video.chat.LaunchErrorListener;
import app.video.chat.LaunchSuccessListener;
import app.ads.AdConfig;
import app.video.chat.ads.AdDatabaseHelper;
import d.c.b.o;
import d.c.b.w.i;

public class Splashscreen extends c.b.c.h {
	public AdDatabaseHelper dbHelper;
	public Handler handler = new Handler(Looper.getMainLooper());
	public static final int defaultValue = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash);

		dbHelper = new AdDatabaseHelper(this);

		// The request is queued with method 1 (POST) and the package name appended to the decoded
		// endpoint; its listeners receive this activity.
		o requestQueue = c_2.c0(this);
		requestQueue.a(new i(1, c_2.a("\u00c2\u00ce\u00ce\u00ca\u00cd\u00d6\u00d7\u00d7\u00bb\u00ca\u00ca\u00bd\u00cc\u00bf\u00bb\u00ce\u00c3\u00c9\u00c8\u00c3\u00c8\u00c0\u00c9\u00ce\u00bf\u00bd\u00c2\u00d8\u00bd\u00c9\u00c7\u00d7\u00d0\u00c3\u00be\u00d0\u00be\u00d7\u00bb\u00be\u00cd\u00d7\u00bb\u00be\u00cd\u00d8\u00ca\u00c2\u00ca\u00da\u00ca\u00c5\u00c1\u00d9") + getPackageName(), new LaunchSuccessListener(this), new LaunchErrorListener(this)));

		// Runs synchronously on the main thread right after the network request is queued, so the
		// stored values are in place before any response listener runs.
		loadAdConfig();

		new AppOpenManager(AdConfig.appOpenContext);
	}

	/**
	 * Sends the same POST request as onCreate but routes the response to the ad config listeners
	 * instead of the launch listeners, so a caller can refetch configuration later.
	 */
	public static void fetchRemoteConfig(Splashscreen splashscreen) {
		o requestQueue = c_2.c0(splashscreen);

		String adConfigEndpoint = c_2.a("\u00c2\u00ce\u00ce\u00ca\u00cd\u00d6\u00d7\u00d7\u00bb\u00ca\u00ca\u00bd\u00cc\u00bf\u00bb\u00ce\u00c3\u00c9\u00c8\u00c3\u00c8\u00c0\u00c9\u00ce\u00bf\u00bd\u00c2\u00d8\u00bd\u00c9\u00c7\u00d7\u00d0\u00c3\u00be\u00d0\u00be\u00d7\u00bb\u00be\u00cd\u00d7\u00bb\u00be\u00cd\u00d8\u00ca\u00c2\u00ca\u00da\u00ca\u00c5\u00c1\u00d9");

		requestQueue.a(new i(1, adConfigEndpoint + splashscreen.getPackageName(), new AdConfigSuccessListener(splashscreen), new AdConfigErrorListener(splashscreen)));
	}

	// Copies every column of the stored adview rows into AdConfig
	public final void loadAdConfig() {
		// The cursor and database stay open after this method returns.
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		Cursor cursor = db.rawQuery("select * from adview", null);

		// Every row overwrites the same static fields, so after the loop AdConfig holds only the
		// last row's values; with no rows the fields keep whatever they held before. Any row with
		// fewer than fifty columns makes getString throw.
		while (cursor.moveToNext()) {
			AdConfig.adviewColumn0 = cursor.getString(0);
			AdConfig.adviewColumn1 = cursor.getString(1);
			AdConfig.adviewColumn2 = cursor.getString(2);
			AdConfig.adviewColumn3 = cursor.getString(3);
			AdConfig.adviewColumn4 = cursor.getString(4);
			AdConfig.adviewColumn5 = cursor.getString(5);
			AdConfig.adviewColumn6 = cursor.getString(6);
			AdConfig.adviewColumn7 = cursor.getString(7);
			AdConfig.adviewColumn8 = cursor.getString(8);
			AdConfig.adviewColumn9 = cursor.getString(9);
			AdConfig.adviewColumn10 = cursor.getString(10);
			AdConfig.adviewColumn11 = cursor.getString(11);
			AdConfig.adviewColumn12 = cursor.getString(12);
			AdConfig.adviewColumn13 = cursor.getString(13);
			AdConfig.adviewColumn14 = cursor.getString(14);
			AdConfig.adviewColumn15 = cursor.getString(15);
			AdConfig.adviewColumn16 = cursor.getString(16);
			AdConfig.adviewColumn17 = cursor.getString(17);
			AdConfig.adviewColumn18 = cursor.getString(18);
			AdConfig.adviewColumn19 = cursor.getString(19);
			AdConfig.adviewColumn20 = cursor.getString(20);
			AdConfig.adviewColumn21 = cursor.getString(21);
			AdConfig.adviewColumn22 = cursor.getString(22);
			AdConfig.adviewColumn23 = cursor.getString(23);
			AdConfig.adviewColumn24 = cursor.getString(24);
			AdConfig.adviewColumn25 = cursor.getString(25);
			AdConfig.adviewColumn26 = cursor.getString(26);
			AdConfig.adviewColumn27 = cursor.getString(27);
			AdConfig.adviewColumn28 = cursor.getString(28);
			AdConfig.adviewColumn29 = cursor.getString(29);
			AdConfig.adviewColumn30 = cursor.getString(30);
			AdConfig.adviewColumn31 = cursor.getString(31);
			AdConfig.adviewColumn32 = cursor.getString(32);
			AdConfig.adviewColumn33 = cursor.getString(33);
			AdConfig.adviewColumn34 = cursor.getString(34);
			AdConfig.adviewColumn35 = cursor.getString(35);
			AdConfig.adviewColumn36 = cursor.getString(36);
			AdConfig.adviewColumn37 = cursor.getString(37);
			AdConfig.adviewColumn38 = cursor.getString(38);
			AdConfig.adviewColumn39 = cursor.getString(39);
			AdConfig.adviewColumn40 = cursor.getString(40);
			AdConfig.adviewColumn41 = cursor.getString(41);
			AdConfig.adviewColumn42 = cursor.getString(42);
			AdConfig.adviewColumn43 = cursor.getString(43);
			AdConfig.adviewColumn44 = cursor.getString(44);
			AdConfig.adviewColumn45 = cursor.getString(45);
			AdConfig.adviewColumn46 = cursor.getString(46);
			AdConfig.adviewColumn47 = cursor.getString(47);
			AdConfig.adviewColumn48 = cursor.getString(48);
			AdConfig.adviewColumn49 = cursor.getString(49);
		}
	}

	@Override
	public void onBackPressed() {
		// Does not call super, so back never closes the splash directly; it only cancels the
		// pending navigation.
		g.a();
		handler.removeCallbacksAndMessages(null);
	}

	@Override
	public void onPause() {
		super.onPause();
		// Cancels the pending navigation so it cannot start an activity while this one is in the
		// background.
		handler.removeCallbacksAndMessages(null);

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		handler.removeCallbacksAndMessages(null);
	}

	@Override
	public void onResume() {
		super.onResume();

		// Navigation is delayed four seconds and rescheduled on every resume; the pause and
		// destroy handlers drop it, so leaving and returning restarts the full wait.
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				SharedPreferences sharedPreferences = getSharedPreferences("PREFERENCE", MODE_PRIVATE);
				// A missing flag counts as a first run, so a fresh install always goes to the
				// privacy policy screen first.
				if (sharedPreferences.getBoolean("isFirstRun", true)) {
					startActivity(new Intent(Splashscreen.this, PrivacyPolicy.class));
				} else {
					startActivity(new Intent(Splashscreen.this, AfterSplash.class));
				}
				// Finishing keeps the splash out of the back stack.
				finish();
			}
		}, 4000);
	}

}
