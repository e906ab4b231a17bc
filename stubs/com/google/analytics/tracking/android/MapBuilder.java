// Stand-in for Google Analytics v3's MapBuilder: builds the fields of one hit.
package com.google.analytics.tracking.android;

import java.util.HashMap;
import java.util.Map;

public class MapBuilder {
	private final Map<String, String> map = new HashMap<String, String>();

	private MapBuilder(String hitType) {
		map.put("hitType", hitType);
	}

	/**
	 * Keys fields by plain names such as eventCategory, where the library's MapBuilder uses its
	 * Fields constants.
	 */
	public static MapBuilder createEvent(String category, String action, String label, Long value) {
		MapBuilder builder = new MapBuilder("event");
		builder.map.put("eventCategory", category);
		builder.map.put("eventAction", action);
		builder.map.put("eventLabel", label);
		if (value != null) {
			builder.map.put("eventValue", value.toString());
		}
		return builder;
	}

	public static MapBuilder createAppView() {
		return new MapBuilder("appview");
	}

	public Map<String, String> build() {
		return new HashMap<String, String>(map);
	}
}
