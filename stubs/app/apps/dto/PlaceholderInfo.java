// Stand-in for the superapp API SDK's DTO of an app's placeholder ("placeholder_info") (recovered name app.apps.dto.PlaceholderInfo): the SDK's DTOs can't be had; this
// one carries no fields and parcels as nothing, so the DTOs holding it can be built, compared and parcelled.
package app.apps.dto;

import android.os.Parcel;
import android.os.Parcelable;

public final class PlaceholderInfo implements Parcelable {

    public static final Parcelable.Creator<PlaceholderInfo> CREATOR = new Parcelable.Creator<PlaceholderInfo>() {
        @Override
        public PlaceholderInfo createFromParcel(Parcel parcel) {
            return new PlaceholderInfo();
        }

        @Override
        public PlaceholderInfo[] newArray(int size) {
            return new PlaceholderInfo[size];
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
