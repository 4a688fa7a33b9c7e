package ru.pelraro.contentapps.engine;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/** News events of the engine's screens, sent to the analytics agent. */
public final class NewsAnalytics {

    private NewsAnalytics() {
    }

    /** A news shared: target is the receiving app's package (or the action's name), place where the share button was. */
    public static void sendNewsShareEvent(Context context, String target, String rubric, String place) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("Target", target);
        params.put("Rubric", rubric);
        params.put("Place", place);
        Log.d("FlurryAgent", "News_Share " + params);
        com.flurry.android.c.a("News_Share", params);
    }
}
