/*
 * Abstract Parcelable value describing a list's load state: a type, a started flag and an error
 * string. builder() hands out the AutoParcel builder, whose build requires all three values.
 */
package ru.pelraro.contentapps.engine.fragment.busmodels;

import android.os.Parcelable;

public abstract class Entity implements Parcelable {

    public abstract String getType();

    public abstract boolean isStarted();

    public abstract String getError();

    public static Entity.EntityBuilder builder() {
        return new AutoParcel_Entity.EntityBuilderImpl();
    }

    public static interface EntityBuilder {
        Entity.EntityBuilder setType(String type);

        Entity.EntityBuilder setStarted(boolean started);

        Entity.EntityBuilder setError(String error);

        Entity build();
    }
}
