/*
 * Two auth outcomes without state, Dismissed and Proceed, each a singleton that can be written to
 * a Parcel through the Parcel2 writer. Because they carry no data, writeTo writes nothing and each
 * creator hands back the existing instance, so results can be compared by identity after a round
 * trip.
 */
package app.auth.session;

import android.os.Parcel;

import app.font.Intrinsics;
import serialize.Parcel2;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class AuthResult implements Parcel2.ParcelableItem {

    /**
     * Subclasses call this through super(null); the marker argument is ignored.
     */
    public AuthResult(DefaultConstructorMarker defaultConstructorMarker) {
    }

    public AuthResult() {
    }

    public int describeContents() {
        return 0;
    }

    @Override // parcel.Parcel2.ParcelableItem
    public void writeTo(Parcel2 s) {
        Intrinsics.checkNotNullParameter(s, "s");
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Plain Parcel writes are delegated to the Parcel2 writer instead of being done here.
        Parcel2.ParcelableItem.Writer.write(this, parcel);
    }

    public static final class Dismissed extends AuthResult {
        public static final Dismissed INSTANCE = new Dismissed();
        public static final Parcel2.ParcelableCreator<Dismissed> CREATOR = new Parcel2.ParcelableCreator<Dismissed>() {
            @Override
            public Dismissed createFromParcel(Parcel2 parcel2) {
                Intrinsics.checkNotNullParameter(parcel2, "s");
                // No fields were written, so nothing is read; the singleton is returned.
                return Dismissed.INSTANCE;
            }

            @Override
            public Dismissed[] newArray(int i) {
                return new Dismissed[i];
            }
        };

        public Dismissed() {
            super(null);
        }
    }

    public static final class Proceed extends AuthResult {
        public static final Proceed INSTANCE = new Proceed();
        public static final Parcel2.ParcelableCreator<Proceed> CREATOR = new Parcel2.ParcelableCreator<Proceed>() {
            @Override
            public Proceed createFromParcel(Parcel2 parcel2) {
                Intrinsics.checkNotNullParameter(parcel2, "s");
                return Proceed.INSTANCE;
            }

            @Override
            public Proceed[] newArray(int i) {
                return new Proceed[i];
            }
        };

        public Proceed() {
            super(null);
        }
    }
}
