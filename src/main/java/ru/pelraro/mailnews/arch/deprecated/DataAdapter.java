package ru.pelraro.mailnews.arch.deprecated;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The older engine's event helper: an event of a category with an action and a label goes to
 * {@link Analytics} under the category's name.
 */
public class DataAdapter {

    public static void trackEvent(Context context, String category, String action, String label) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("action", action);
        params.put("label", label);
        Analytics.logEvent(context, category, params);
    }
}
