package ru.pelraro.rating;

import android.app.Activity;
import android.content.SharedPreferences;

/** Stand-in for the outside rating library's stored state (launch count, "asked" flag). */
public class RatePrefs {
    public final SharedPreferences prefs;
    public final Activity activity;

    public RatePrefs(SharedPreferences prefs, Activity activity) {
        this.prefs = prefs;
        this.activity = activity;
    }
}
