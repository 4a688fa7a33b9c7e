package prefs;

import android.content.SharedPreferences;

import prefs.delegates.IntPrefDelegate;
import prefs.delegates.LongPrefDelegate;

import kotlin.jvm.internal.MutablePropertyReference1Impl;

import widget3.WidgetManager;
import widget3.WidgetNotifier;

import kotlin.reflect.KProperty;

/**
 * The search widget's stored state: whether the notification widget is shown and how often the
 * widgets are refreshed. The same "show_widget_key" int is the one older versions stored, where
 * 1 means shown.
 */
public abstract class WidgetPreferenceKeys {
    public static final KProperty[] KEYS = {
            new MutablePropertyReference1Impl(WidgetPreferenceKeys.class, "visibility", "getVisibility()I", 0),
            new MutablePropertyReference1Impl(WidgetPreferenceKeys.class, "updateIntervalMinutes", "getUpdateIntervalMinutes()J", 0)
    };

    public final WidgetManager widgetManager;
    public final WidgetNotifier notifier;
    public final IntPrefDelegate visibilityStore;
    public final LongPrefDelegate intervalStore;

    public WidgetPreferenceKeys(SharedPreferences prefs, WidgetManager widgetManager, WidgetNotifier notifier) {
        this.widgetManager = widgetManager;
        this.notifier = notifier;
        this.visibilityStore = new IntPrefDelegate(prefs, "show_widget_key", Visibility.UNSPECIFIED.getCode());
        this.intervalStore = new LongPrefDelegate(prefs, "widget_update_period_key", 60L);
    }

    /** True while a search widget of this app is placed on the home screen. */
    public final boolean hasInstalledWidgets() {
        return widgetManager.hasWidgets();
    }

    /** True while the notification widget is set to be shown. */
    public final boolean isWidgetShown() {
        return visibilityStore.getValue(KEYS[0]) == Visibility.SHOWN.getCode();
    }

    public enum Visibility {
        UNSPECIFIED(0),
        SHOWN(1),
        HIDDEN(2);

        private final int code;

        Visibility(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }
}
