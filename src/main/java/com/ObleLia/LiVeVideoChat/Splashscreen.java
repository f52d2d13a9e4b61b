/*
 * Shows the splash layout, queues a Volley request for remote ad configuration, copies the locally
 * stored ad settings from the adview table into the static AdConfig fields, and sets up the
 * app-open manager. After the activity has stayed resumed for four seconds, it opens PrivacyPolicy
 * or AfterSplash depending on a stored first-run flag and finishes itself. The shared main-thread
 * handler holds that one delayed navigation, and pause, destroy and back all clear it, so the
 * timer fires only while the splash stays in the foreground.
 */
package com.ObleLia.LiVeVideoChat;

import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import c.i.b.c_2;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import com.ObleLia.LiVeVideoChat.Utiils.AppOpenManager;

import app.AdConfigErrorListener;
import app.AdConfigSuccessListener;
import app.AdConfigListener;
import app.ConfigErrorListener;
import app.ads.AdConfig;
import app.video.chat.ads.AdDatabaseHelper;

public class Splashscreen extends AppCompatActivity {
	public AdDatabaseHelper dbHelper;
	/**
	 * Bound to the main looper so the delayed navigation runs on the UI thread.
	 */
	public Handler handler = new Handler(Looper.getMainLooper());
	public static final int defaultValue = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash);

		// Must be created before loadAdConfig, which reads through it; calling loadAdConfig first
		// would throw a NullPointerException.
		dbHelper = new AdDatabaseHelper(this);

		// The request is queued as a POST with the package name appended to the decoded
		// endpoint; its listeners receive this activity.
		RequestQueue requestQueue = Volley.newRequestQueue(this);
		requestQueue.add(new StringRequest(Request.Method.POST, c_2.a("\u00c2\u00ce\u00ce\u00ca\u00cd\u00d6\u00d7\u00d7\u00bb\u00ca\u00ca\u00bd\u00cc\u00bf\u00bb\u00ce\u00c3\u00c9\u00c8\u00c3\u00c8\u00c0\u00c9\u00ce\u00bf\u00bd\u00c2\u00d8\u00bd\u00c9\u00c7\u00d7\u00d0\u00c3\u00be\u00d0\u00be\u00d7\u00bb\u00be\u00cd\u00d7\u00bb\u00be\u00cd\u00d8\u00ca\u00c2\u00ca\u00da\u00ca\u00c5\u00c1\u00d9") + getPackageName(), new AdConfigListener(this), new ConfigErrorListener(this)));

		// Runs synchronously right after the request is queued, so it reads the rows the table
		// already holds, not the response, which Volley delivers later on the main thread.
		loadAdConfig();

		// Stores the application object, not the activity, in the shared AdConfig field before
		// AppOpenManager is built from it; the manager instance is not kept in a field here.
		AdConfig.appOpenContext = getApplication();
		new AppOpenManager(AdConfig.appOpenContext);
	}

	/**
	 * Queues the same POST as onCreate, the c_2.a result followed by the package name, but hands
	 * the response to AdConfigSuccessListener and AdConfigErrorListener instead.
	 */
	public static void fetchRemoteConfig(Splashscreen splashscreen) {
		RequestQueue requestQueue = Volley.newRequestQueue(splashscreen);

		String adConfigEndpoint = c_2.a("\u00c2\u00ce\u00ce\u00ca\u00cd\u00d6\u00d7\u00d7\u00bb\u00ca\u00ca\u00bd\u00cc\u00bf\u00bb\u00ce\u00c3\u00c9\u00c8\u00c3\u00c8\u00c0\u00c9\u00ce\u00bf\u00bd\u00c2\u00d8\u00bd\u00c9\u00c7\u00d7\u00d0\u00c3\u00be\u00d0\u00be\u00d7\u00bb\u00be\u00cd\u00d7\u00bb\u00be\u00cd\u00d8\u00ca\u00c2\u00ca\u00da\u00ca\u00c5\u00c1\u00d9");

		requestQueue.add(new StringRequest(Request.Method.POST, adConfigEndpoint + splashscreen.getPackageName(), new AdConfigSuccessListener(splashscreen), new AdConfigErrorListener(splashscreen)));
	}

	// Copies every column of the stored adview rows into AdConfig
	public final void loadAdConfig() {
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		Cursor cursor = db.rawQuery("select * from adview", null);

		// Each row overwrites every field, so with several rows the last one read wins; with no
		// rows the loop never runs and AdConfig keeps its previous values.
		while (cursor.moveToNext()) {
			// Columns are read by position, so the table must have at least 50 columns in this
			// order; a missing index makes getString throw, and a NULL cell sets the field to
			// null.
			AdConfig.admobBanner = cursor.getString(0);
			AdConfig.admobInter = cursor.getString(1);
			AdConfig.admobBanner1 = cursor.getString(2);
			AdConfig.admobInter1 = cursor.getString(3);
			AdConfig.admobIntervid = cursor.getString(4);
			AdConfig.admobNative = cursor.getString(5);
			AdConfig.admobReward = cursor.getString(6);
			AdConfig.fbBanner = cursor.getString(7);
			AdConfig.fbInter = cursor.getString(8);
			AdConfig.fbBanner1 = cursor.getString(9);
			AdConfig.fbInter1 = cursor.getString(10);
			AdConfig.fbReward = cursor.getString(11);
			AdConfig.fbNative = cursor.getString(12);
			AdConfig.fbNativebanner = cursor.getString(13);
			AdConfig.webLink = cursor.getString(14);
			AdConfig.startapp = cursor.getString(15);
			AdConfig.isupdate = cursor.getString(16);
			AdConfig.console = cursor.getString(17);
			AdConfig.loadersec = cursor.getString(18);
			AdConfig.admobInter2 = cursor.getString(19);
			AdConfig.admobInter3 = cursor.getString(20);
			AdConfig.admobInter4 = cursor.getString(21);
			AdConfig.admobBanner2 = cursor.getString(22);
			AdConfig.admobBanner3 = cursor.getString(23);
			AdConfig.admobBanner4 = cursor.getString(24);
			AdConfig.admobNative1 = cursor.getString(25);
			AdConfig.admobNative2 = cursor.getString(26);
			AdConfig.admobNative3 = cursor.getString(27);
			AdConfig.admobNative4 = cursor.getString(28);
			AdConfig.fbInter2 = cursor.getString(29);
			AdConfig.fbInter3 = cursor.getString(30);
			AdConfig.fbInter4 = cursor.getString(31);
			AdConfig.fbBanner2 = cursor.getString(32);
			AdConfig.fbBanner3 = cursor.getString(33);
			AdConfig.fbBanner4 = cursor.getString(34);
			AdConfig.fbNative1 = cursor.getString(35);
			AdConfig.fbNative2 = cursor.getString(36);
			AdConfig.fbNative3 = cursor.getString(37);
			AdConfig.fbNative4 = cursor.getString(38);
			AdConfig.admobCount = cursor.getString(39);
			AdConfig.fbCount = cursor.getString(40);
			AdConfig.showAds = cursor.getString(41);
			AdConfig.admobOpen = cursor.getString(42);
			AdConfig.admobIntervid1 = cursor.getString(43);
			AdConfig.admobReward1 = cursor.getString(44);
			AdConfig.fbIntervid1 = cursor.getString(45);
			AdConfig.fbNativebanner1 = cursor.getString(46);
			AdConfig.fbReward1 = cursor.getString(47);
			AdConfig.link = cursor.getString(48);
			AdConfig.link1 = cursor.getString(49);
		}
		cursor.close();
		db.close();
	}

	@Override
	public void onBackPressed() {
		// Runs the default back handling, which closes the splash, and cancels the pending
		// navigation.
		getOnBackPressedDispatcher().onBackPressed();
		handler.removeCallbacksAndMessages(null);
	}

	@Override
	public void onPause() {
		super.onPause();
		// Passing null removes every pending callback and message on this handler, which here is
		// only the navigation posted in onResume.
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

		// Posted on every resume, so after a pause the 4000 ms wait starts over: pausing at 3 s
		// and then resuming navigates 4 s after the resume, 7 s in all, not 1 s later.
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				SharedPreferences sharedPreferences = getSharedPreferences("PREFERENCE", MODE_PRIVATE);
				// The flag defaults to true, so a fresh install with no stored value goes to
				// PrivacyPolicy; nothing in this class sets it to false.
				if (sharedPreferences.getBoolean("isFirstRun", true)) {
					startActivity(new Intent(Splashscreen.this, PrivacyPolicy.class));
				} else {
					startActivity(new Intent(Splashscreen.this, AfterSplash.class));
				}
				// Finishing removes the splash from the back stack, so pressing back in the next
				// screen does not return here.
				finish();
			}
		}, 4000);
	}

}
