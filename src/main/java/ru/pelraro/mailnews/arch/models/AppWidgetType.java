/*
 * Two fixed widget types, each identified by a provider class name, with valueOf mapping a name
 * back to one of them.
 */
package ru.pelraro.mailnews.arch.models;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class AppWidgetType {
    public static final AppWidgetType BIG = new AutoValue_AppWidgetType.Builder()
            .name("ru.pelraro.widget.MailnewsWidget4x2")
            .build();

    public static final AppWidgetType SMALL = new AutoValue_AppWidgetType.Builder()
            .name("ru.vellavio.mailnews.appwidget.AppWidget1x4Provider")
            .build();

    /**
     * Any name other than BIG's exact one yields SMALL, unknown names included. A null argument
     * throws NullPointerException.
     */
    public static AppWidgetType valueOf(String type) {
        return type.equals(BIG.getName()) ? BIG : SMALL;
    }

    public abstract String getName();

    @AutoValue.Builder
    interface Builder {
        Builder name(String name);

        AppWidgetType build();
    }
}
