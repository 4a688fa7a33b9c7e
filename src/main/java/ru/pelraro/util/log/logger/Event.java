/*
 * Collects string key/value pairs, starting with the event name and formatted creation time, and
 * renders them as a JSON object.
 */
package ru.pelraro.util.log.logger;

import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;

import org.json.JSONObject;

import ru.pelraro.util.log.logger.format.LogDateFormatter;

public class Event implements java.io.Serializable {
    private static final long serialVersionUID = -6631822685628807918L;

    /**
     * LinkedHashMap keeps insertion order, so "event" and "time" lead the JSON. Putting an
     * existing key replaces its value in place.
     */
    private final HashMap<String, String> params = new LinkedHashMap<String, String>();

    public Event(java.lang.String name) {
        params.put("event", name);
        params.put("time", LogDateFormatter.format(new Date()));
    }

    public void put(java.lang.String key, java.lang.String value) {
        params.put(key, value);
    }

    @Override
    public java.lang.String toString() {
        return new JSONObject(params).toString();
    }

}
