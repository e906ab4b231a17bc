/*
 * Robolectric tests of the main screen. They check the two tabs and the four rows on each, and
 * that tapping a row sends an analytics event and opens WebDisplayActivity with the site's url and
 * title, unless the device is offline. They also check that recreating the activity keeps both
 * tabs and that the EXIT extra finishes it at once. Analytics hits are read back from the
 * tracker's hits list.
 */
package com.calreren.socialnetworks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.analytics.tracking.android.EasyTracker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class SocialNetworksMainActivityTest {

	/**
	 * JUnit makes a new instance for each test method, so every test gets a fresh activity;
	 * setupActivity takes it through create, start and resume.
	 */
	private final SocialNetworksMainActivity activity = Robolectric
			.setupActivity(SocialNetworksMainActivity.class);

	/**
	 * Looks up the fragment that FragmentPagerAdapter tagged as android:switcher:<pager
	 * id>:<position>; tab 1 is found too because ViewPager keeps the next page alive by default.
	 */
	private ListView tab(int position) {
		return ((SocialNetworksListFragment) activity.getSupportFragmentManager()
				.findFragmentByTag("android:switcher:" + R.id.pager + ":" + position)).listView;
	}

	/**
	 * Builds the row view straight from the adapter with no recycled view, then compares the row's
	 * text and the resource id its drawable was created from.
	 */
	private void assertRow(ListView list, int row, String name, int icon) {
		View view = list.getAdapter().getView(row, null, list);
		assertEquals(name, ((TextView) view.findViewById(R.id.itemtext)).getText().toString());
		ImageView image = (ImageView) view.findViewById(R.id.itemimage);
		assertEquals(icon, shadowOf(image.getDrawable()).getCreatedFromResId());
	}

	@Test
	public void showsPopularAndActiveTabsWithTheirNetworks() {
		ViewPager pager = (ViewPager) activity.findViewById(R.id.pager);
		assertEquals(2, pager.getAdapter().getCount());
		assertEquals("Popular", pager.getAdapter().getPageTitle(0));
		assertEquals("Active", pager.getAdapter().getPageTitle(1));
		assertEquals(4, tab(0).getCount());
		assertRow(tab(0), 0, "Facebook", R.drawable.facebook);
		assertRow(tab(0), 3, "Instagram", R.drawable.instagram);
		assertEquals(4, tab(1).getCount());
		assertRow(tab(1), 0, "WeeWorld", R.drawable.weeworld);
		assertRow(tab(1), 3, "MeetMe", R.drawable.meetme);
	}

	@Test
	public void tapTracksTheChoiceAndOpensTheSite() {
		// The arguments are view, position and id, so this taps the second row of the Active tab,
		// expected to be Hi5.
		tab(1).performItemClick(null, 1, 1);

		// getInstance gives a new tracker when the application context changes between tests, so
		// hit 0 is this tap's event.
		Map<String, String> hit = EasyTracker.getInstance(activity).hits.get(0);
		assertEquals("Active Tab", hit.get("eventCategory"));
		assertEquals("List Choice", hit.get("eventAction"));
		assertEquals("Hi5", hit.get("eventLabel"));
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(WebDisplayActivity.class.getName(), started.getComponent().getClassName());
		assertEquals("https://www.hi5.com", started.getStringExtra("url"));
		assertEquals("Hi5", started.getStringExtra("title"));
	}

	@Test
	public void tapWithoutNetworkShowsToastAndOpensNothing() {
		// With no active network, CheckConnection reports offline.
		shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE))
				.setActiveNetworkInfo(null);
		tab(0).performItemClick(null, 0, 0);

		// The event must be sent even offline, so tracking has to come before the connection
		// check.
		assertEquals("Facebook", EasyTracker.getInstance(activity).hits.get(0).get("eventLabel"));
		assertTrue(ShadowToast.getTextOfLatestToast().toString().contains("connected to internet"));
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void rotationKeepsBothTabs() {
		// recreate destroys and rebuilds the activity as a rotation would; the tab fragments then
		// come back from the fragment manager's saved state.
		SocialNetworksMainActivity rotated = Robolectric
				.buildActivity(SocialNetworksMainActivity.class).setup().recreate().get();
		ViewPager pager = (ViewPager) rotated.findViewById(R.id.pager);
		assertEquals(2, pager.getAdapter().getCount());
		assertEquals(4, ((SocialNetworksListFragment) rotated.getSupportFragmentManager()
				.findFragmentByTag("android:switcher:" + R.id.pager + ":1")).listView.getCount());
	}

	@Test
	public void exitExtraFinishesAtOnce() {
		// setup also runs start and resume, yet onCreate has already called finish and returned.
		Intent intent = new Intent(activity, SocialNetworksMainActivity.class).putExtra("EXIT", true);
		assertTrue(Robolectric.buildActivity(SocialNetworksMainActivity.class, intent).setup().get()
				.isFinishing());
	}
}
