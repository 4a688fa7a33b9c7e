/*
 * Immutable widget record of an Integer id, a cachedOnly flag and an AppWidgetType. The AutoValue
 * builder requires all three to be set before build().
 */
package ru.pelraro.mailnews.arch.models;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class AppWidget {

    public static Builder builder() {
        return new AutoValue_AppWidget.Builder();
    }

    public abstract Integer getId();

    public abstract Boolean getCachedOnly();

    public abstract AppWidgetType getType();

    @AutoValue.Builder
    public interface Builder {

        Builder id(Integer id);

        Builder cachedOnly(Boolean cachedOnly);

        Builder type(AppWidgetType type);

        AppWidget build();
    }

}
