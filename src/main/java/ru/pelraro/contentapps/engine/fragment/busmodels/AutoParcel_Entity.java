/*
 * Immutable Parcelable implementation of Entity holding a type, a started flag and an error
 * string. Values come in either through EntityBuilderImpl, which requires all three to be set, or
 * through CREATOR, which reads them back from a Parcel. Both paths end in the checking
 * constructor, so a built or unparcelled instance never has a null type or error. equals compares
 * against any Entity through its getters, and hashCode mixes the same three fields.
 */
package ru.pelraro.contentapps.engine.fragment.busmodels;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.BitSet;

final class AutoParcel_Entity extends Entity {
    private static final ClassLoader classLoader = AutoParcel_Entity.class.getClassLoader();
    private final String type;
    private final boolean started;
    private final String error;

    /**
     * Throws NullPointerException when type or error is null, whether the value came from the
     * builder or from a Parcel.
     */
    private AutoParcel_Entity(
            String type,
            boolean started,
            String error) {
        if (type == null) {
            throw new NullPointerException("Null type");
        }
        this.type = type;
        this.started = started;
        if (error == null) {
            throw new NullPointerException("Null error");
        }
        this.error = error;
    }

    @Override
    public String getType() {
        return type;
    }

    @Override
    public boolean isStarted() {
        return started;
    }

    @Override
    public String getError() {
        return error;
    }

    @Override
    public String toString() {
        return "Entity{type=" + type + ", started=" + started + ", error=" + error + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof Entity) {
            Entity that = (Entity) o;
            // Compares by value against any Entity subclass, not only this class.
            return type.equals(that.getType())
                    && started == that.isStarted()
                    && error.equals(that.getError());
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = (type.hashCode() ^ 0xf4243) * 1000003;
        // Booleans hash as 1231 or 1237, the same values Boolean.hashCode uses. Each step
        // multiplies by 1000003 before the next field is folded in.
        return ((started ? 1231 : 1237) ^ h) * 1000003 ^ error.hashCode();
    }

    // Parcelable implementation.

    public static final Parcelable.Creator<AutoParcel_Entity> CREATOR
            = new Parcelable.Creator<AutoParcel_Entity>() {
        @Override
        public AutoParcel_Entity createFromParcel(Parcel in) {
            return new AutoParcel_Entity(in);
        }

        @Override
        public AutoParcel_Entity[] newArray(int size) {
            return new AutoParcel_Entity[size];
        }
    };

    /**
     * Reads the values in the same order writeToParcel wrote them: type, started, error. Changing
     * one side without the other would break unparcelling.
     */
    private AutoParcel_Entity(Parcel in) {
        this(
                (String) in.readValue(classLoader),
                (Boolean) in.readValue(classLoader),
                (String) in.readValue(classLoader));
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(type);
        // writeValue boxes the boolean, which is why the Parcel constructor casts the value it
        // reads back to Boolean.
        dest.writeValue(started);
        dest.writeValue(error);
    }

    @Override public int describeContents() {
        return 0;
    }

    static final class EntityBuilderImpl implements Entity.EntityBuilder {
        private String type;
        private boolean started;
        private String error;
        // Bits 0..2 mark which of type, started and error have been set
        private final BitSet assigned = new BitSet();

        @Override
        public Entity.EntityBuilder setType(String type) {
            this.type = type;
            assigned.set(0);
            return this;
        }

        @Override
        public Entity.EntityBuilder setStarted(boolean started) {
            this.started = started;
            assigned.set(1);
            return this;
        }

        @Override
        public Entity.EntityBuilder setError(String error) {
            this.error = error;
            assigned.set(2);
            return this;
        }

        @Override
        public Entity build() {
            // For example, if only setType and setError were called, bit 1 is clear and the
            // message becomes "Missing required properties: started".
            if (assigned.cardinality() < 3) {
                String[] properties = {"type", "started", "error"};
                StringBuilder missing = new StringBuilder();
                for (int i = 0; i < 3; i++) {
                    if (!assigned.get(i)) {
                        missing.append(' ').append(properties[i]);
                    }
                }
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new AutoParcel_Entity(type, started, error);
        }
    }
}
