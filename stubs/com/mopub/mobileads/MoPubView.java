// Stand-in for MoPub's banner view: no ad server is reached; loadAd shows a plain placeholder,
// the word Ad on one solid colour, where the banner goes; destroy clears it.
package com.mopub.mobileads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class MoPubView extends TextView {
	private String adUnitId;

	public MoPubView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	/**
	 * Ignores the ad unit id and always succeeds.
	 */
	public void loadAd() {
		setBackgroundColor(Color.rgb(255, 193, 7));
		setTextColor(Color.BLACK);
		setGravity(Gravity.CENTER);
		setPadding(0, 24, 0, 24);
		setText("Ad");
	}

	public void destroy() {
		setBackgroundColor(Color.TRANSPARENT);
		setText("");
	}
}
