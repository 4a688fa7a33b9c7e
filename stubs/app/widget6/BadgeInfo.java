// Stand-in for the superapp API SDK's DTO of an app's badge ("badge_info") (recovered name app.widget6.BadgeInfo): the SDK's DTOs can't be had; this
// one carries no fields and parcels as nothing, so the DTOs holding it can be built, compared and parcelled.
package app.widget6;

import android.os.Parcel;
import android.os.Parcelable;

public final class BadgeInfo implements Parcelable {

    public static final Parcelable.Creator<BadgeInfo> CREATOR = new Parcelable.Creator<BadgeInfo>() {
        @Override
        public BadgeInfo createFromParcel(Parcel parcel) {
            return new BadgeInfo();
        }

        @Override
        public BadgeInfo[] newArray(int size) {
            return new BadgeInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
    }
}
