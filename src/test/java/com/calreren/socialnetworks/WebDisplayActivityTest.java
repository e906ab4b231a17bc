/*
 * Robolectric tests of WebDisplayActivity. They check that it loads the url extra, takes the title
 * and sends a screen hit, and that the menu items back, forward, refresh, home, rate and exit
 * work. They also check which ways out show the full-screen ad, that both ads are destroyed with
 * the activity, and that saved state brings the page back without loading it afresh. Ads are
 * observed through the banner's text and the MoPubInterstitial log lines, analytics through the
 * tracker's hits list.
 */
package com.calreren.socialnetworks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.analytics.tracking.android.EasyTracker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowWebView;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class WebDisplayActivityTest {

	private static final String URL = "https://www.facebook.com";

	/**
	 * Takes the activity through create, start and resume; the controller is returned so a test
	 * can drive later lifecycle steps or save state.
	 */
	private ActivityController<WebDisplayActivity> open(String title) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebDisplayActivity.class)
				.putExtra("url", URL).putExtra("title", title);
		return Robolectric.buildActivity(WebDisplayActivity.class, intent).setup();
	}

	private static ShadowWebView web(WebDisplayActivity activity) {
		return shadowOf((WebView) activity.findViewById(R.id.webView));
	}

	private static String banner(WebDisplayActivity activity) {
		return ((TextView) activity.findViewById(R.id.adview)).getText().toString();
	}

	/**
	 * True if any log line under the MoPubInterstitial tag starts with the given word; the
	 * interstitial writes shown or destroyed followed by its ad unit id.
	 */
	private static boolean interstitialLogged(String what) {
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MoPubInterstitial")) {
			if (item.msg.startsWith(what)) {
				return true;
			}
		}
		return false;
	}

	private static boolean interstitialShown() {
		return interstitialLogged("shown");
	}

	@Test
	public void opensTheSiteTracksTheScreenAndShowsTheBanner() {
		WebDisplayActivity activity = open("Facebook").get();

		assertEquals(URL, web(activity).getLastLoadedUrl());
		assertEquals("Facebook", activity.getTitle());
		Map<String, String> hit = EasyTracker.getInstance(activity).hits.get(0);
		assertEquals("appview", hit.get("hitType"));
		// The screen name is the page title followed by Web Display.
		assertEquals("Facebook Web Display", hit.get("screenName"));
		assertEquals("Ad", banner(activity));
	}

	@Test
	public void weeWorldGetsNoBanner() {
		// An empty banner means loadAd must not run when the title is WeeWorld.
		assertEquals("", banner(open("WeeWorld").get()));
	}

	@Test
	public void menuBackWalksHistoryThenLeavesWithTheInterstitial() {
		WebDisplayActivity activity = open("Facebook").get();
		// These two history entries leave the second as the current page, so the first back has a
		// page to return to.
		web(activity).pushEntryToHistory(URL);
		web(activity).pushEntryToHistory("https://m.facebook.com");

		shadowOf(activity).clickMenuItem(R.id.back);
		assertEquals(URL, ((WebView) activity.findViewById(R.id.webView)).getUrl());
		assertFalse(activity.isFinishing());

		// With no history left, the menu back shows the interstitial and then finishes.
		shadowOf(activity).clickMenuItem(R.id.back);
		assertTrue(activity.isFinishing());
		assertTrue(interstitialShown());
	}

	@Test
	public void hardwareBackLeavesWithoutTheInterstitial() {
		WebDisplayActivity activity = open("Facebook").get();
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
		assertFalse(interstitialShown());
	}

	@Test
	public void forwardAndRefreshActOnThePage() {
		WebDisplayActivity activity = open("Facebook").get();
		WebView webView = (WebView) activity.findViewById(R.id.webView);
		web(activity).pushEntryToHistory(URL);
		web(activity).pushEntryToHistory("https://m.facebook.com");
		// Going back first gives forward a page to return to.
		webView.goBack();

		shadowOf(activity).clickMenuItem(R.id.forward);
		assertEquals("https://m.facebook.com", webView.getUrl());
		shadowOf(activity).clickMenuItem(R.id.refresh);
		assertEquals(1, web(activity).getReloadInvocations());
	}

	@Test
	public void homeShowsTheInterstitialAndFinishes() {
		WebDisplayActivity activity = open("Facebook").get();
		shadowOf(activity).clickMenuItem(R.id.home);
		assertTrue(interstitialShown());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void leavingDestroysTheAds() {
		ActivityController<WebDisplayActivity> controller = open("Facebook");
		WebDisplayActivity activity = controller.get();
		// Destroying the activity must clear the banner and destroy the interstitial; pause and
		// stop come first, as in a real lifecycle.
		controller.pause().stop().destroy();
		assertEquals("", banner(activity));
		assertTrue(interstitialLogged("destroyed"));
	}

	@Test
	public void rateOpensTheStorePage() {
		WebDisplayActivity activity = open("Facebook").get();
		shadowOf(activity).clickMenuItem(R.id.ratethis);
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, started.getAction());
		assertEquals("market://details?id=com.calreren.socialnetworks", started.getDataString());
	}

	@Test
	public void exitReturnsToTheMainScreenToClose() {
		WebDisplayActivity activity = open("Facebook").get();
		shadowOf(activity).clickMenuItem(R.id.exit);
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(SocialNetworksMainActivity.class.getName(),
				started.getComponent().getClassName());
		// CLEAR_TOP brings back the existing main activity with the ones above it removed, and its
		// EXIT extra then makes it finish.
		assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
		assertTrue(started.getBooleanExtra("EXIT", false));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void recreationRestoresThePageWithoutLoadingIt() {
		ActivityController<WebDisplayActivity> first = open("Facebook");
		web(first.get()).pushEntryToHistory("https://m.facebook.com");
		Bundle state = new Bundle();
		// The saved state includes the history pushed above, whose current page is the mobile one.
		first.saveInstanceState(state);

		ActivityController<WebDisplayActivity> second = Robolectric
				.buildActivity(WebDisplayActivity.class, first.getIntent()).create(state);
		assertNull(web(second.get()).getLastLoadedUrl());
		second.start().restoreInstanceState(state);
		assertEquals("https://m.facebook.com", web(second.get()).getLastLoadedUrl());
	}
}
