/*
 * Defines parcelable state entries that each carry a string key, with three final subclasses
 * adding a boolean flag, a country plus a label, or an auth state. Writing goes through writeTo on
 * a Parcel2 stream: the base class writes the key first and each subclass appends its own fields.
 * Reading goes through each subclass's static CREATOR, which reads a standard Parcel field by
 * field. The read order in createFromParcel must match the write order in writeTo, or values land
 * in the wrong fields.
 */
package app.auth.callbacks;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.IOException;

import serialize.Parcel2;

import kotlin.jvm.internal.Intrinsics;

import app.oauth.AuthState;

import app.countries2.Country;

import kotlin.jvm.internal.DefaultConstructorMarker;


public abstract class StateItem extends Parcel2.Parcelable2 {
    /**
     * Written first by every writeTo and read first by every creator.
     */
    public final String key;

    /**
     * The marker argument is ignored; subclasses always pass null.
     */
    public StateItem(String str, DefaultConstructorMarker marker) {
        this.key = str;
    }

    @Override // aj.Parcel2.Parcelable2
    public void writeTo(Parcel2 parcel2) throws IOException {
        // A null stream fails here with an exception naming the parameter s.
        Intrinsics.checkNotNullParameter(parcel2, "s");
        parcel2.writeString(this.key);
    }

    public static final class StateItemWithFlag extends StateItem {
        /**
         * Android locates the creator through a public static field named CREATOR.
         */
        public static final FlagCreator CREATOR = new FlagCreator(null);
        public final boolean flag;

        public static final class FlagCreator implements Parcelable.Creator<StateItemWithFlag> {
            public FlagCreator(DefaultConstructorMarker marker) {
            }

            @Override // android.os.Parcelable.Creator
            public StateItemWithFlag[] newArray(int i) {
                return new StateItemWithFlag[i];
            }

            @Override // android.os.Parcelable.Creator
            public StateItemWithFlag createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Reads the key, then one byte; any nonzero byte counts as true, which matches the
                // 1 or 0 that writeTo writes.
                return new StateItemWithFlag(parcel.readString(), parcel.readByte() != 0);
            }
        }

        public StateItemWithFlag(String str, boolean z) {
            super(str, null);
            this.flag = z;
        }

        @Override // app.auth.callbacks.StateItem, aj.Parcel2.Parcelable2
        public void writeTo(Parcel2 parcel2) throws IOException {
            Intrinsics.checkNotNullParameter(parcel2, "s");
            // The key goes out before the flag byte, the same order createFromParcel reads them
            // back.
            super.writeTo(parcel2);
            parcel2.writeByte(this.flag ? (byte) 1 : 0);
        }
    }

    public static final class StateItemWithParcelable extends StateItem {
        public static final ParcelableCreator CREATOR = new ParcelableCreator(null);
        public final String label;
        public final Country target;

        public static final class ParcelableCreator implements Parcelable.Creator<StateItemWithParcelable> {
            public ParcelableCreator(DefaultConstructorMarker marker) {
            }

            @Override // android.os.Parcelable.Creator
            public StateItemWithParcelable[] newArray(int i) {
                return new StateItemWithParcelable[i];
            }

            @Override // android.os.Parcelable.Creator
            public StateItemWithParcelable createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Read order is key, country, label; the country is loaded with Country's own
                // class loader.
                return new StateItemWithParcelable(parcel.readString(), (Country) parcel.readParcelable(Country.class.getClassLoader()), parcel.readString());
            }
        }

        public StateItemWithParcelable(String str, Country country, String str2) {
            super(str, null);
            this.target = country;
            this.label = str2;
        }

        @Override // app.auth.callbacks.StateItem, aj.Parcel2.Parcelable2
        public void writeTo(Parcel2 parcel2) throws IOException {
            Intrinsics.checkNotNullParameter(parcel2, "s");
            super.writeTo(parcel2);
            // The country is written between key and label, so createFromParcel must read it
            // second.
            parcel2.writeParcelable(this.target);
            parcel2.writeString(this.label);
        }
    }

    public static final class StateItemWithPayload extends StateItem {
        public static final ObjectCreator CREATOR = new ObjectCreator(null);
        public final AuthState payload;

        public static final class ObjectCreator implements Parcelable.Creator<StateItemWithPayload> {
            public ObjectCreator(DefaultConstructorMarker marker) {
            }

            @Override // android.os.Parcelable.Creator
            public StateItemWithPayload[] newArray(int i) {
                return new StateItemWithPayload[i];
            }

            @Override // android.os.Parcelable.Creator
            public StateItemWithPayload createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // The auth state is loaded with its own class's loader, after the key.
                return new StateItemWithPayload(parcel.readString(), (AuthState) parcel.readParcelable(AuthState.class.getClassLoader()));
            }
        }

        public StateItemWithPayload(String str, AuthState authState) {
            super(str, null);
            this.payload = authState;
        }

        @Override // app.auth.callbacks.StateItem, aj.Parcel2.Parcelable2
        public void writeTo(Parcel2 parcel2) throws IOException {
            Intrinsics.checkNotNullParameter(parcel2, "s");
            super.writeTo(parcel2);
            // Only the key and the payload are written, in that order.
            parcel2.writeParcelable(this.payload);
        }
    }
}
