/*
 * Immutable integer point with value equality. It is written to a Parcel2 as two ints and rebuilt
 * by CREATOR through the parcel constructor.
 */
package app.dallelor;

import app.font.Intrinsics;
import serialize.Parcel2;

import java.io.IOException;

public final class WebClickablePoint extends Parcel2.Parcelable {
    public static final Parcel2.ParcelableCreator<WebClickablePoint> CREATOR = new Parcel2.ParcelableCreator<WebClickablePoint>() {
        @Override
        public WebClickablePoint createFromParcel(Parcel2 parcel) {
            // CREATOR rejects a null parcel before reading anything.
            Intrinsics.checkNotNullParameter(parcel, "s");
            return new WebClickablePoint(parcel);
        }

        @Override
        public WebClickablePoint[] newArray(int size) {
            return new WebClickablePoint[size];
        }
    };
    public final int x;
    public final int y;

    public WebClickablePoint(int x, int y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WebClickablePoint)) {
            return false;
        }
        WebClickablePoint webClickablePoint = (WebClickablePoint) other;
        return this.x == webClickablePoint.x && this.y == webClickablePoint.y;
    }

    @Override
    public int hashCode() {
        // Example: x=2, y=3 gives 2*31+3 = 65, while x=3, y=2 gives 95.
        return (this.x * 31) + this.y;
    }

    @Override
    public String toString() {
        return "WebClickablePoint(x=" + this.x + ", y=" + this.y + ")";
    }

    /**
     * Reads x and then y, matching the order in which writeTo writes them; swapping either side
     * would transpose every point.
     */
    public WebClickablePoint(Parcel2 parcel) {
        int x2 = parcel.readInt();
        int y2 = parcel.readInt();
        this.x = x2;
        this.y = y2;
    }

    @Override
    public void writeTo(Parcel2 parcel) throws IOException {
        Intrinsics.checkNotNullParameter(parcel, "s");
        parcel.writeInt(this.x);
        parcel.writeInt(this.y);
    }
}
