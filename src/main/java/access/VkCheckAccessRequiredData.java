/*
 * Immutable holder of one nullable satToken string that writes itself through Parcel2. writeFields
 * writes the token and CREATOR reads one string back into a new instance, so both sides must keep
 * the same field order. Equality and hash code depend only on satToken. writeToParcel delegates to
 * Parcel2.Writable.DefaultImpls.
 */
package access;

import android.os.Parcel;

import serialize.Parcel2;

import text.StringConcat2;

import java.io.IOException;
import kotlin.jvm.internal.Intrinsics;

public final class VkCheckAccessRequiredData implements Parcel2.Writable {
    public static final Parcel2.Creator<VkCheckAccessRequiredData> CREATOR = new Parcel2.Creator() {
        @Override
        public Object create(Parcel2 s) {
            Intrinsics.checkNotNullParameter(s, "s");
            // Reads exactly the one string that writeFields writes; adding a field means changing
            // both sides in the same order.
            return new VkCheckAccessRequiredData(s.readString());
        }

        @Override
        public Object[] newArray(int size) {
            return new VkCheckAccessRequiredData[size];
        }
    };
    public final String satToken;

    public VkCheckAccessRequiredData(String str) {
        this.satToken = str;
    }

    @Override
    public void writeFields(Parcel2 s) throws IOException {
        Intrinsics.checkNotNullParameter(s, "s");
        s.writeString(this.satToken);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof VkCheckAccessRequiredData)) {
            return false;
        }
        VkCheckAccessRequiredData data = (VkCheckAccessRequiredData) other;
        // areEqual treats two null tokens as equal, which matches hashCode returning 0 for null.
        if (!Intrinsics.areEqual(this.satToken, data.satToken)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = this.satToken;
        // A null token hashes to 0, so all instances with a null token are equal and share one
        // hash.
        return str == null ? 0 : str.hashCode();
    }

    @Override
    public String toString() {
        return StringConcat2.concat("VkCheckAccessRequiredData(satToken=", this.satToken, ")");
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Parcel2.Writable.DefaultImpls.writeToParcel(this, parcel);
    }
}
