/*
 * HashMap filled from alternating key and value arguments; a repeated key keeps its last value.
 */
package ru.pelraro.contentapps.engine.utils;

import java.util.HashMap;

final class EventParams extends HashMap<String, String>{

	private static final long serialVersionUID = 1L;
	public EventParams(String ... pairs) {
		for (int i=0; i< pairs.length; i+=2	)
			this.put(pairs[i], pairs[i+1]);
	}
}
