/*
 * Carries raw JSON text as a Parcelable value built through its builder, and declares no Jackson
 * mapping, unlike the other informer types.
 */
package ru.pelraro.contentapps.engine.beans.appwidget;

import androidx.annotation.NonNull;

public abstract class InformerContainer implements android.os.Parcelable {

    @NonNull
    public abstract String getJson();

    @NonNull
    public static Builder builder() {
        return new AutoParcel_InformerContainer.InformerContainerBuilder();
    }

    public interface Builder {

        Builder json(String json);

        InformerContainer build();

    }

}
