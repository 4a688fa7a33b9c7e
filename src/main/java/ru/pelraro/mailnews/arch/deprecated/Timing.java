package ru.pelraro.mailnews.arch.deprecated;

import android.content.Context;

import ru.pelraro.contentapps.engine.managers.SettingsManager;

/**
 * The start timing the splash screen hands to InvalidatorService (AppAnalytics.buildDurationParams),
 * kept in the engine's preferences.
 */
public final class Timing {

    private Timing() {
    }

    public static void saveTiming(Context context, String timing) {
        SettingsManager.getPrefs().edit().putString("start_timing", timing).apply();
    }
}
