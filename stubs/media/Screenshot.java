// Stand-in for the superapp API SDK's DTO of an app's screenshot ("screenshots" items) (recovered name media.Screenshot): the SDK's DTOs can't be had; this
// one carries no fields and parcels as nothing, so the DTOs holding it can be built, compared and parcelled.
package media;

import android.os.Parcel;
import android.os.Parcelable;

public final class Screenshot implements Parcelable {

    public static final Parcelable.Creator<Screenshot> CREATOR = new Parcelable.Creator<Screenshot>() {
        @Override
        public Screenshot createFromParcel(Parcel parcel) {
            return new Screenshot();
        }

        @Override
        public Screenshot[] newArray(int size) {
            return new Screenshot[size];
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
