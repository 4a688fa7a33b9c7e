/*
 * Holds a widget's JSON string as a Parcelable value. Instances come from the builder that
 * builder() returns, with json set before build().
 */
package ru.pelraro.contentapps.engine.beans.appwidget;

import android.os.Parcelable;

public abstract class WidgetContainer implements Parcelable {
    public abstract String getJson();

    public static Builder builder() {
        return new AutoParcel_WidgetContainer.WidgetContainerBuilder();
    }

    public interface Builder {

        Builder json(String json);

        WidgetContainer build();

    }
}
