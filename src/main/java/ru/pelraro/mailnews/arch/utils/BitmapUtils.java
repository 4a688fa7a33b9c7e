package ru.pelraro.mailnews.arch.utils;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Blocking image loads for the widgets, the notifications and the widget settings screens' previews. Glide's get()
 * refuses to wait on the main thread (where the previews ask), so the load waits on a worker of its own.
 */
public class BitmapUtils {

    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    /** The image at the url scaled to width x height; null when it can't be loaded. */
    public static Bitmap loadBitmap(Context context, String imageUrl, int width, int height) {
        try {
            return EXECUTOR.submit(() -> Glide.with(context.getApplicationContext()).asBitmap().load(imageUrl).submit(width, height).get()).get();
        } catch (Exception e) {
            return null;
        }
    }
}
