// Stand-in for Google Analytics v3's Fields: the names of a hit's fields.
package com.google.analytics.tracking.android;

public class Fields {
	/**
	 * Only this one of the real class's many names.
	 */
	public static final String SCREEN_NAME = "screenName";
}
