package ru.pelraro.mailnews.arch.utils;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;

/**
 * Blocking image loads for code that runs off the main thread (widgets, notifications).
 */
public class BitmapUtils {

    /** The image at the url scaled to width x height; null when it can't be loaded. */
    public static Bitmap loadBitmap(Context context, String imageUrl, int width, int height) {
        try {
            return Glide.with(context.getApplicationContext()).asBitmap().load(imageUrl).submit(width, height).get();
        } catch (Exception e) {
            return null;
        }
    }
}
