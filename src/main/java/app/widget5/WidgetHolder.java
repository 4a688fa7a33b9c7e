package app.widget5;

import android.annotation.SuppressLint;

import app.widget.di.WidgetComponent;

/**
 * Static in-memory holder of the widget state.
 */
@SuppressLint("StaticFieldLeak")
public final class WidgetHolder {
    /**
     * Static fields are shared across the whole process and are lost when the process dies.
     */
    public static boolean isInitialized;
    public static WidgetComponent component;
}
