/*
 * Shows the main screen as a ViewPager with two pages titled Popular and Active; each page is a
 * SocialNetworksListFragment built for its position. An intent carrying the EXIT extra closes the
 * activity instead of showing anything.
 */
package com.calreren.socialnetworks;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

public class SocialNetworksMainActivity extends FragmentActivity {

	private static final String[] TAB_TITLES = { "Popular", "Active" };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// WebDisplayActivity.exitApp comes back here with EXIT=true to close the app.
		if (getIntent().getBooleanExtra("EXIT", false)) {
			finish();
			// Returning here skips setContentView, so a closing activity builds no pager or
			// fragments.
			return;
		}
		setContentView(R.layout.main);
		ViewPager pager = (ViewPager) findViewById(R.id.pager);
		// FragmentPagerAdapter keeps each fragment it makes in the fragment manager and calls
		// getItem only when that position has none, so a recreated activity reuses the old
		// fragments.
		pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
			@Override
			public Fragment getItem(int position) {
				return SocialNetworksListFragment.newInstance(position);
			}

			@Override
			public int getCount() {
				return TAB_TITLES.length;
			}

			@Override
			public CharSequence getPageTitle(int position) {
				return TAB_TITLES[position];
			}
		});
	}
}
