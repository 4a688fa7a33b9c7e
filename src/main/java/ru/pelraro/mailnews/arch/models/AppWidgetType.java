package ru.pelraro.mailnews.arch.models;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class AppWidgetType {
    public static final AppWidgetType BIG = new AutoValue_AppWidgetType.Builder()
            .name("ru.pelraro.mailnews.arch.ui.appwidgets.MailnewsResizableWidget")
            .build();

    public static final AppWidgetType SMALL = new AutoValue_AppWidgetType.Builder()
            .name("ru.pelraro.widget.NewsAppWidgetProvider")
            .build();

    /**
     * Any name other than BIG's, including unknown ones, maps to SMALL. A null type throws
     * NullPointerException.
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
