/*
 * Displays the page whose url and title arrive as intent extras in a WebView, with a progress bar
 * driven by the two inner client classes. onCreate loads a banner ad unless the title is in a
 * small exclusion list, starts loading an interstitial whose listener sets interstLoaded, and
 * records an analytics screen view. The options menu handles rating, quitting, web back and
 * forward, reload and home. Home, and menu back once history runs out, show the interstitial only
 * if it has loaded. WebView state is saved and restored across recreation, so the page is not
 * reloaded from the url.
 */
package com.calreren.socialnetworks;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.Fields;
import com.google.analytics.tracking.android.MapBuilder;
import com.google.analytics.tracking.android.Tracker;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;
import com.mopub.mobileads.MoPubView;

import java.util.Arrays;

public class WebDisplayActivity extends Activity implements
		MoPubInterstitial.InterstitialAdListener {

	private WebView myWebView;
	String title;
	private Tracker tracker;
	private ProgressBar progress;
	private MoPubInterstitial mInterstitial;
	private MoPubView moPubView;
	/**
	 * Set only by onInterstitialLoaded; showFullScreenAd checks it so that show is called only
	 * after loading completes.
	 */
	private boolean interstLoaded = false;
	/**
	 * Set by the menu's back item and never cleared, so later hardware back presses at the start
	 * of history also show the interstitial.
	 */
	private boolean backSelected = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.webdisplay);
		// Keeps the screen awake while the page is displayed.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		progress = (ProgressBar) findViewById(R.id.progressBar);
		progress.setMax(100);

		Intent intent = getIntent();
		String url = intent.getStringExtra("url");
		title = intent.getStringExtra("title");

		setTitle(title);
		myWebView = (WebView) findViewById(R.id.webView);
		WebSettings webSettings = myWebView.getSettings();

		String[] noAds = new String[] { "WeeWorld" };
		// moPubView stays null when the title is excluded, which is why onDestroy checks it before
		// destroying.
		if (!Arrays.asList(noAds).contains(title)) {
			moPubView = (MoPubView) findViewById(R.id.adview);
			moPubView.setAdUnitId(getResources().getString(R.string.banner_id));
			moPubView.loadAd();
		}

		mInterstitial = new MoPubInterstitial(this,
				getResources().getString(R.string.interstitial_id));
		mInterstitial.setInterstitialAdListener(this);
		mInterstitial.load();

		webSettings.setBuiltInZoomControls(true);
		webSettings.setJavaScriptEnabled(true);
		myWebView.setWebViewClient(new MyWebViewClient());
		myWebView.setWebChromeClient(new MyWebChromeClient());
		// On recreation the page comes back through onRestoreInstanceState instead, which keeps
		// the WebView's history.
		if (savedInstanceState == null) {
			myWebView.loadUrl(url);
		}
		progress.setProgress(0);

		tracker = EasyTracker.getInstance(this);
		// For a title X the screen name is "X Web Display".
		tracker.set(Fields.SCREEN_NAME, title + " Web Display");
		tracker.send(MapBuilder.createAppView().build());

	}

	@Override
	protected void onStart() {
		super.onStart();
		EasyTracker.getInstance(this).activityStart(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		EasyTracker.getInstance(this).activityStop(this);
	}

	@Override
	protected void onDestroy() {
		// Ads are torn down before super.onDestroy; the banner is destroyed only if it was
		// created.
		mInterstitial.destroy();
		if (moPubView != null) {
			moPubView.destroy();
		}
		super.onDestroy();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		myWebView.saveState(outState);
		// Save UI state changes to the savedInstanceState.
		// This bundle will be passed to onCreate if the process is
		// killed and restarted.

	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		myWebView.restoreState(savedInstanceState);
		// Restore UI state from the savedInstanceState.
		// This bundle has also been passed to onCreate.

	}

	private class MyWebViewClient extends WebViewClient {

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);

			// The bar stays visible from page start until onPageFinished hides it, while
			// MyWebChromeClient advances it in between.
			progress.setVisibility(View.VISIBLE);

		}

		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);

			progress.setVisibility(View.GONE);

		}

	}

	private class MyWebChromeClient extends WebChromeClient {
		@Override
		public void onProgressChanged(WebView view, int progress) {
			// The parameter shadows the field, so the outer instance is named explicitly; values
			// from 0 to 100 fit the setMax(100) set in onCreate.
			WebDisplayActivity.this.progress.setProgress(progress);
			super.onProgressChanged(view, progress);
		}

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.webnav_menu, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean retVal = false;
		switch (item.getItemId()) {
		case R.id.ratethis:
			tracker.send(MapBuilder.createEvent("Rate this app Selected",
					// Event category (required)
					"Rate it from menu", // Event action (required)
					"Main Screen", // Event label
					null) // Event value (long)
					.build());
			// getMarketURI builds a market details link from this app's package name.
			startActivity(new Intent("android.intent.action.VIEW",
					getMarketURI(this)));
			retVal = true;
			break;
		case R.id.exit:
			tracker.send(MapBuilder.createEvent("Menu Quit",
					// Event category (required)
					"Web Display Quit", // Event action (required)
					title, // Event label
					null) // Event value (long)
					.build());
			exitApp();
			retVal = true;
			break;
		case R.id.back:
			backSelected = true;
			onBackPressed();
			retVal = true;
			break;
		case R.id.forward:
			// Without forward history nothing happens, but the item still counts as handled.
			if (myWebView.canGoForward()) {
				myWebView.goForward();
			}
			retVal = true;
			break;
		case R.id.refresh:
			myWebView.reload();
			retVal = true;
			break;
		case R.id.home:
			// The ad shows only if it has loaded; finish runs either way.
			showFullScreenAd();
			finish();
			retVal = true;
			break;
		default:
			retVal = super.onOptionsItemSelected(item);
			break;
		}
		return retVal;
	}

	private void showFullScreenAd() {
		if (interstLoaded) {
			mInterstitial.show();
		}

	}

	public static Uri getMarketURI(final Context context) {
		return Uri.parse("market://details?id="
				+ context.getPackageName());
	}

	/**
	 * Restarts the main activity with CLEAR_TOP, which removes activities above it in the task,
	 * passes an EXIT extra set to true, and then finishes this activity.
	 */
	public void exitApp() {

		Intent intent1 = new Intent(this, SocialNetworksMainActivity.class);
		intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent1.putExtra("EXIT", true);
		startActivity(intent1);
		finish();
	}

	@Override
	public void onBackPressed() {
		// Web history is walked back first; the activity is left only once history runs out, and
		// only then can the interstitial be shown.
		if (myWebView.canGoBack()) {
			myWebView.goBack();
		} else {
			if (backSelected) {
				showFullScreenAd();

			}
			super.onBackPressed();
		}
	}

	@Override
	public void onInterstitialClicked(MoPubInterstitial interstitial) {
	}

	@Override
	public void onInterstitialDismissed(MoPubInterstitial interstitial) {
	}

	@Override
	public void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode) {
	}

	@Override
	public void onInterstitialLoaded(MoPubInterstitial interstitial) {
		interstLoaded = true;

	}

	@Override
	public void onInterstitialShown(MoPubInterstitial interstitial) {
	}

}
