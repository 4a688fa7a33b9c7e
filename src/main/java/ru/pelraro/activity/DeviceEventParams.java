package ru.pelraro.activity;

import java.util.HashMap;

/** Parameters of an analytics event given as key, value pairs (a repeated key keeps its last value). */
final class DeviceEventParams extends HashMap<String, String> {
	private static final long serialVersionUID = 1L;

	DeviceEventParams(final String... pairs) {
		for (int i = 0; i + 1 < pairs.length; i += 2) {
			put(pairs[i], pairs[i + 1]);
		}
	}
}
