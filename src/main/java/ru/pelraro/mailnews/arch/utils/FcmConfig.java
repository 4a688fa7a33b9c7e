package ru.pelraro.mailnews.arch.utils;

import android.util.Log;

/**
 * A named log of one part of the app (the splash chain, the city picker, the push service);
 * the name is the tag its lines are written under.
 */
public class FcmConfig {
    private final String tag;

    public FcmConfig(String tag) {
        this.tag = tag;
    }

    public void log(String message) {
        Log.d(tag, message);
    }
}
