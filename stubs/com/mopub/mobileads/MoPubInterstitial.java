// Stand-in for MoPub's full-screen ad: no ad server is reached and no ad is drawn; load reports
// the ad loaded on the main thread, show reports it shown and logs it, and destroy drops
// the listener.
package com.mopub.mobileads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class MoPubInterstitial {
	public interface InterstitialAdListener {
		void onInterstitialLoaded(MoPubInterstitial interstitial);

		void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode);

		void onInterstitialShown(MoPubInterstitial interstitial);

		void onInterstitialClicked(MoPubInterstitial interstitial);

		void onInterstitialDismissed(MoPubInterstitial interstitial);
	}

	private final String adUnitId;
	private InterstitialAdListener listener;

	public MoPubInterstitial(Activity activity, String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setInterstitialAdListener(InterstitialAdListener listener) {
		this.listener = listener;
	}

	public void load() {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (listener != null) {
					listener.onInterstitialLoaded(MoPubInterstitial.this);
				}
			}
		});
	}

	/**
	 * Shows even before load, unlike MoPub, which shows only a ready ad.
	 */
	public void show() {
		Log.i("MoPubInterstitial", "shown " + adUnitId);
		if (listener != null) {
			listener.onInterstitialShown(this);
		}
	}

	public void destroy() {
		Log.i("MoPubInterstitial", "destroyed " + adUnitId);
		listener = null;
	}
}
