// Stand-in for the superapp API SDK's DTO of an app's right ("rights" items) (recovered name app.apps.dto.AppRight): the SDK's DTOs can't be had; this
// one carries no fields and parcels as nothing, so the DTOs holding it can be built, compared and parcelled.
package app.apps.dto;

import android.os.Parcel;
import android.os.Parcelable;

public final class AppRight implements Parcelable {

    public static final Parcelable.Creator<AppRight> CREATOR = new Parcelable.Creator<AppRight>() {
        @Override
        public AppRight createFromParcel(Parcel parcel) {
            return new AppRight();
        }

        @Override
        public AppRight[] newArray(int size) {
            return new AppRight[size];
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
