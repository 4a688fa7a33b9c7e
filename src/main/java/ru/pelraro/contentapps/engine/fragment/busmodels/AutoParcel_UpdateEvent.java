/*
 * Immutable Parcelable implementation of UpdateEvent carrying an optional Entity and three
 * required flags: auto, refresh and explicit error handling. UpdateEventBuilderImpl insists on the
 * three flags but lets the entity stay null, and equals, hashCode and the Parcel code all accept a
 * null entity. writeToParcel and the Parcel constructor share a fixed field order, with the entity
 * first and nested as a Parcelable value.
 */
package ru.pelraro.contentapps.engine.fragment.busmodels;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.BitSet;

final class AutoParcel_UpdateEvent extends UpdateEvent {
    private static final ClassLoader classLoader = AutoParcel_UpdateEvent.class.getClassLoader();
    /**
     * May be null. Neither the builder nor the constructor requires it.
     */
    private final Entity entity;
    private final boolean auto;
    private final boolean refresh;
    private final boolean explicitErrorHandling;

    private AutoParcel_UpdateEvent(
            Entity entity,
            boolean auto,
            boolean refresh,
            boolean explicitErrorHandling) {
        this.entity = entity;
        this.auto = auto;
        this.refresh = refresh;
        this.explicitErrorHandling = explicitErrorHandling;
    }

    @Override
    public Entity getEntity() {
        return entity;
    }

    @Override
    public boolean isAuto() {
        return auto;
    }

    @Override
    public boolean isRefresh() {
        return refresh;
    }

    @Override
    public boolean isExplicitErrorHandling() {
        return explicitErrorHandling;
    }

    @Override
    public String toString() {
        return "UpdateEvent{entity=" + entity + ", auto=" + auto + ", refresh=" + refresh
                + ", explicitErrorHandling=" + explicitErrorHandling + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof UpdateEvent) {
            UpdateEvent that = (UpdateEvent) o;
            // A null entity equals only another event whose entity is also null.
            return (entity == null ? that.getEntity() == null : entity.equals(that.getEntity()))
                    && auto == that.isAuto()
                    && refresh == that.isRefresh()
                    && explicitErrorHandling == that.isExplicitErrorHandling();
        }
        return false;
    }

    @Override
    public int hashCode() {
        // A null entity contributes 0 to the hash. The booleans use 1231 or 1237, as
        // Boolean.hashCode does.
        int h = ((entity == null ? 0 : entity.hashCode()) ^ 0xf4243) * 1000003;
        h = ((auto ? 1231 : 1237) ^ h) * 1000003;
        return ((refresh ? 1231 : 1237) ^ h) * 1000003 ^ (explicitErrorHandling ? 1231 : 1237);
    }

    // Parcelable implementation.

    public static final Parcelable.Creator<AutoParcel_UpdateEvent> CREATOR
            = new Parcelable.Creator<AutoParcel_UpdateEvent>() {
        @Override
        public AutoParcel_UpdateEvent createFromParcel(Parcel in) {
            return new AutoParcel_UpdateEvent(in);
        }

        @Override
        public AutoParcel_UpdateEvent[] newArray(int size) {
            return new AutoParcel_UpdateEvent[size];
        }
    };

    /**
     * The read order must match writeToParcel: entity, then auto, refresh and
     * explicitErrorHandling. A null entity written by writeValue comes back as null.
     */
    private AutoParcel_UpdateEvent(Parcel in) {
        this(
                (Entity) in.readValue(classLoader),
                (Boolean) in.readValue(classLoader),
                (Boolean) in.readValue(classLoader),
                (Boolean) in.readValue(classLoader));
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The entity is written as a nested Parcelable value, so it is restored through its own
        // CREATOR.
        dest.writeValue(entity);
        dest.writeValue(auto);
        dest.writeValue(refresh);
        dest.writeValue(explicitErrorHandling);
    }

    @Override public int describeContents() {
        return 0;
    }

    static final class UpdateEventBuilderImpl implements UpdateEvent.UpdateEventBuilder {
        private Entity entity;
        private boolean auto;
        private boolean refresh;
        private boolean explicitErrorHandling;
        // Bits 0..2 mark which of auto, refresh and explicitErrorHandling have been set
        private final BitSet assigned = new BitSet();

        @Override
        public UpdateEvent.UpdateEventBuilder setEntity(Entity entity) {
            // Sets no bit, so build succeeds without this setter and leaves the entity null.
            this.entity = entity;
            return this;
        }

        @Override
        public UpdateEvent.UpdateEventBuilder setAuto(boolean auto) {
            this.auto = auto;
            assigned.set(0);
            return this;
        }

        @Override
        public UpdateEvent.UpdateEventBuilder setRefresh(boolean refresh) {
            this.refresh = refresh;
            assigned.set(1);
            return this;
        }

        @Override
        public UpdateEvent.UpdateEventBuilder setExplicitErrorHandling(boolean explicitErrorHandling) {
            this.explicitErrorHandling = explicitErrorHandling;
            assigned.set(2);
            return this;
        }

        @Override
        public UpdateEvent build() {
            // For example, setting only setAuto and setRefresh leaves bit 2 clear and throws
            // "Missing required properties: explicitErrorHandling".
            if (assigned.cardinality() < 3) {
                String[] properties = {"auto", "refresh", "explicitErrorHandling"};
                StringBuilder missing = new StringBuilder();
                for (int i = 0; i < 3; i++) {
                    if (!assigned.get(i)) {
                        missing.append(' ').append(properties[i]);
                    }
                }
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new AutoParcel_UpdateEvent(entity, auto, refresh, explicitErrorHandling);
        }
    }
}
