// Stand-in for Google Analytics v3's EasyTracker: the application's one Tracker. Screens report
// their start and stop, which this stand-in does not track.
package com.google.analytics.tracking.android;

import android.app.Activity;
import android.content.Context;

public class EasyTracker extends Tracker {
	private static EasyTracker instance;
	private final Context app;

	private EasyTracker(Context app) {
		this.app = app;
	}

	public static synchronized EasyTracker getInstance(Context context) {
		Context app = context.getApplicationContext();
		// Renewed per application context, unlike the real singleton.
		if (instance == null || instance.app != app) {
			instance = new EasyTracker(app);
		}
		return instance;
	}

	public void activityStart(Activity activity) {
	}

	public void activityStop(Activity activity) {
	}
}
