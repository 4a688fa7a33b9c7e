/*
 * Parcelable pair of integer coordinates x and y, serialized under those same names. The creator
 * reads the two ints in the order writeToParcel writes them, x then y, so the two methods must
 * change together. Equality compares both coordinates, and hashCode combines them as 31 times x
 * plus y.
 */
package stories;

import android.os.Parcel;
import android.os.Parcelable;

import app.font.Intrinsics;

import json.SerializedName;

import kotlinx.parcelize.Parcelize;

import app.dispatch.StringConcat;

@Parcelize
public final class ClickableArea implements Parcelable {

    public static final Parcelable.Creator<ClickableArea> CREATOR = new Creator();

    @SerializedName("x")
    private final int x;
    @SerializedName("y")
    private final int y;

    public ClickableArea(final int x, final int y) {
        this.x = x;
        this.y = y;
    }

    public static final class Creator implements Parcelable.Creator {

        @Override
        public Object createFromParcel(final Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new ClickableArea(
                parcel.readInt(),
                parcel.readInt()
            );
        }

        @Override
        public Object[] newArray(final int size) {
            return new ClickableArea[size];
        }
    }

    @Override
    public int describeContents() {
        // No special contents such as file descriptors are written, so no flags are reported.
        return 0;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ClickableArea)) {
            return false;
        }
        final ClickableArea clickableArea = (ClickableArea) other;
        if (x != clickableArea.x) {
            return false;
        }
        return y == clickableArea.y;
    }

    @Override
    public int hashCode() {
        // For x = 2 and y = 3 this gives 2 * 31 + 3 = 65.
        int hash = x * 31;
        return y + hash;
    }

    @Override
    public String toString() {
        // The text uses the label StoriesClickableAreaDto rather than the class name.
        return StringConcat.concat(
            "StoriesClickableAreaDto(x=",
            x,
            ", y=",
            y,
            ")"
        );
    }

    @Override
    public void writeToParcel(final Parcel out, final int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeInt(x);
        out.writeInt(y);
    }
}
