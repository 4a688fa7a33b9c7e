package ru.pelraro.contentapps.engine.utils;

import android.content.res.AssetManager;
import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

/**
 * The Roboto faces the engine's rows draw with (the row's "more" button, big-image titles and
 * subtitles, the gallery's "more" count), each loaded once. A face is read from the app's
 * fonts/ assets, as the engine's image views name them; where the app ships none, the system's
 * sans-serif of the same weight (Roboto on Android) stands in.
 */
public class FontProvider {

    private static final FontProvider INSTANCE = new FontProvider();

    private final Map<String, Typeface> faces = new HashMap<>();

    public static FontProvider getInstance() {
        return INSTANCE;
    }

    /** The row buttons' face: Roboto Medium. */
    public Typeface getTypeface(AssetManager assets) {
        return load(assets, "fonts/Roboto-Medium.ttf", "sans-serif-medium");
    }

    /** Plain text drawn over pictures: Roboto Regular. */
    public Typeface loadTypeface(AssetManager assets) {
        return load(assets, "fonts/Roboto-Regular.ttf", "sans-serif");
    }

    public Typeface getTitleTypeface(AssetManager assets) {
        return load(assets, "fonts/Roboto-Medium.ttf", "sans-serif-medium");
    }

    public Typeface getSubtitleTypeface(AssetManager assets) {
        return load(assets, "fonts/Roboto-Regular.ttf", "sans-serif");
    }

    private synchronized Typeface load(AssetManager assets, String path, String family) {
        Typeface face = faces.get(path);
        if (face == null) {
            try {
                face = Typeface.createFromAsset(assets, path);
            } catch (RuntimeException e) {
                face = Typeface.create(family, Typeface.NORMAL);
            }
            faces.put(path, face);
        }
        return face;
    }
}
