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

    /** Told when a bound row was shown (the older list adapters' row listener). */
    public interface DataRowListener {
        void onRowShown();
    }

    /** The hot news list was opened from a screen (its name). */
    public static void sendHotNewsOpen(Context context, String from) {
        trackEvent(context, "HotNews", "open", from);
    }

    /** An article was opened: its number in the list, its kind ("" for text) and the screen's name. */
    public static void sendNewsOpen(Context context, Integer number, String kind, String screen) {
        trackEvent(context, "NewsOpen", kind == null || kind.isEmpty() ? screen : kind + " " + screen,
                number == null ? "" : String.valueOf(number));
    }

    /** The older screens' name of trackEvent. */
    public static void sendEvent(Context context, String category, String action, String label) {
        trackEvent(context, category, action, label);
    }

    /**
     * A page shown: the time the screen started at (-1: not the first page after a cold start), its name, whether it is
     * a sub-rubric, and where the app was opened from.
     */
    public static void sendPageShown(Context context, long startTime, String name, boolean subRubric,
                                     SupportActivityDelegate.Through source) {
        Analytics.trackRubricShown(context, startTime, name, subRubric, false);
        trackEvent(context, "PageShown", name, source == null ? "" : source.name());
    }
}
