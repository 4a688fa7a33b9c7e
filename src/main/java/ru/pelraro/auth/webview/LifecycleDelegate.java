package ru.pelraro.auth.webview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

/**
 * A helper of a sign-in screen that follows the screen's life: it is attached when created or
 * restored, sees the screen's new intents (e.g. a browser redirect) and is told when the screen
 * goes away. Parcelable so the screen can keep it over a recreation.
 */
public interface LifecycleDelegate extends Parcelable {

    void attach(Context context, Activity activity);

    void onNewIntent(Intent intent);

    void onDestroy();
}
