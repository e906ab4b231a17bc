/*
 * Shows one tab's list of social networks and opens the tapped one in WebDisplayActivity.
 * newInstance stores a one-based tab number, and onCreate uses it to pick the matching name, image
 * and url resource arrays. onCreateView builds one bean per name in array order, so a list
 * position indexes titles and urlArray alike. A tap sends an analytics event and, when the
 * connection check passes, starts the web activity with url and title extras; otherwise it shows a
 * toast.
 */
package com.calreren.socialnetworks;

import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.MapBuilder;
import com.google.analytics.tracking.android.Tracker;

import java.util.ArrayList;
import java.util.List;

public class SocialNetworksListFragment extends Fragment implements
		AdapterView.OnItemClickListener {

	public String[] urlArray;
	public String[] titles;
	/**
	 * Held from onCreate until onDestroy recycles it, because onCreateView reads resource ids from
	 * it in between.
	 */
	public TypedArray images;
	private static final String ARG_POSITION = "position";
	private int position;
	public ListView listView;
	public List<SocialNetworksBean> socialNetworksBeans;
	private Tracker tracker;
	private String actTitle;

	public static SocialNetworksListFragment newInstance(int position) {
		SocialNetworksListFragment f = new SocialNetworksListFragment();
		Bundle b = new Bundle();
		// Stored one-based: tab index 0 becomes 1 ("Popular") and tab index 1 becomes 2
		// ("Active").
		b.putInt(ARG_POSITION, position + 1);
		f.setArguments(b);
		return f;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		tracker = EasyTracker.getInstance(getActivity());
		position = getArguments().getInt(ARG_POSITION);
		// Only the values 1 and 2 fill the three arrays and the event category; any other value
		// leaves them unset.
		switch (position) {
		case 1:
			titles = getResources().getStringArray(R.array.firsttabname);
			images = getResources().obtainTypedArray(R.array.firsttabimgs);
			urlArray = getResources().getStringArray(R.array.firsttaburls);
			actTitle = "Popular";
			break;
		case 2:
			titles = getResources().getStringArray(R.array.secondtabname);
			images = getResources().obtainTypedArray(R.array.secondtabimgs);
			urlArray = getResources().getStringArray(R.array.secondtaburls);
			actTitle = "Active";
			break;

		}

	}

	@Override
	public void onStart() {
		super.onStart();
		EasyTracker.getInstance(getActivity()).activityStart(getActivity());
	}

	@Override
	public void onStop() {
		super.onStop();
		EasyTracker.getInstance(getActivity()).activityStop(getActivity());
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		images.recycle();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
		FrameLayout fl = new FrameLayout(getActivity());
		fl.setLayoutParams(params);

		// Create a ListView
		final int margin = (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 8, getResources()
						.getDisplayMetrics());

		listView = new ListView(getActivity());
		listView.setId(android.R.id.list);
		params.setMargins(margin, margin, margin, margin);
		listView.setLayoutParams(params);

		socialNetworksBeans = new ArrayList<SocialNetworksBean>();

		// titles sets the row count and the image array is read at the same indexes; getResourceId
		// returns -1 where no resource is found at index i.
		for (int i = 0; i < titles.length; i++) {
			SocialNetworksBean item = new SocialNetworksBean(
					images.getResourceId(i, -1), titles[i]);
			socialNetworksBeans.add(item);

		}

		SocialNetworksBaseAdapter adapter = new SocialNetworksBaseAdapter(
				getActivity(), socialNetworksBeans);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		fl.addView(listView);
		return fl;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The list position equals the array index because the beans were added in array order.
		String uri = urlArray[position];
		String title = titles[position];
		// The category becomes, for example, "Popular Tab" and the label is the tapped title; the
		// event is sent before the connection check, so taps are logged even offline.
		tracker.send(MapBuilder.createEvent(actTitle + " Tab",
				// Event category (required)
				"List Choice", // Event action (required)
				title, // Event label
				null) // Event value (long)
				.build());
		if (!CheckConnection.checkInternetConnection(getActivity())) {
			Toast.makeText(
					getActivity(),
					Html.fromHtml("<big><b>Your device should be connected to internet to use that service! </b></big><br><small><i>Please check your GPRS/3G/WiFi Data Settings.</i></small>"),
					Toast.LENGTH_LONG).show();
		} else {
			// These extra keys match the ones WebDisplayActivity.onCreate reads.
			Intent intent1 = new Intent(getActivity(),
					WebDisplayActivity.class);
			intent1.putExtra("url", uri);
			intent1.putExtra("title", title);

			startActivity(intent1);

		}
	}
}
