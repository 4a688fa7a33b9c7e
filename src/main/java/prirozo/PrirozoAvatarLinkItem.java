/*
 * Parcelable value holding one optional background string, read from JSON under the key
 * "background" and passed between Android components through a Parcel. The nested Creator rebuilds
 * an instance by reading the single string that writeToParcel writes, so both sides must keep the
 * same fields in the same order.
 */
package prirozo;

import strings.StringConcat2;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.parcelize.Parcelize;

import json.JsonName;

@Parcelize
public final class PrirozoAvatarLinkItem implements Parcelable {
    /**
     * Android looks up this public static field named CREATOR to unparcel instances.
     */
    public static final Parcelable.Creator<PrirozoAvatarLinkItem> CREATOR = new Creator();
    @JsonName("background")
    private final String background;

    public static final class Creator implements Parcelable.Creator<PrirozoAvatarLinkItem> {
        @Override
        public PrirozoAvatarLinkItem createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // readString returns null when null was written, so a missing background survives the
            // round trip.
            return new PrirozoAvatarLinkItem(parcel.readString());
        }

        @Override
        public PrirozoAvatarLinkItem[] newArray(int size) {
            return new PrirozoAvatarLinkItem[size];
        }
    }

    public PrirozoAvatarLinkItem() {
        this.background = null;
    }

    public PrirozoAvatarLinkItem(String background) {
        this.background = background;
    }

    @Override
    public int describeContents() {
        // 0 means no file descriptors are carried in the parcel.
        return 0;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PrirozoAvatarLinkItem)) {
            return false;
        }
        PrirozoAvatarLinkItem prirozoAvatarLinkItem = (PrirozoAvatarLinkItem) obj;
        return Intrinsics.areEqual(this.background, prirozoAvatarLinkItem.background);
    }

    public int hashCode() {
        String str = this.background;
        // A null background hashes to 0, matching equals, which treats two null backgrounds as
        // equal.
        return str == null ? 0 : str.hashCode();
    }

    public String toString() {
        return StringConcat2.a("PrirozoAvatarLinkItemDto(background=", this.background, ")");
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(this.background);
    }
}
