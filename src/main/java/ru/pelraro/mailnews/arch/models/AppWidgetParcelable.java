/*
 * Immutable pair of an app widget's Integer id and its AppWidgetType, made through the public
 * builder and passed between Android components as a Parcelable.
 */
package ru.pelraro.mailnews.arch.models;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;

@AutoValue
@SuppressWarnings({"unused", "WeakerAccess"})
public abstract class AppWidgetParcelable implements Parcelable {

    public abstract Integer getId();
    public abstract AppWidgetType getType();

    public static Builder builder() {
        return new $AutoValue_AppWidgetParcelable.Builder();
    }

    @AutoValue.Builder
    public interface Builder {
        Builder id(Integer value);
        Builder type(AppWidgetType value);
        AppWidgetParcelable build();
    }
}
