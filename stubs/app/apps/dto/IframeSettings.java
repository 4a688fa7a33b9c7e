// Stand-in for the superapp API SDK's DTO of an app's iframe settings ("iframe_settings") (recovered name app.apps.dto.IframeSettings): the SDK's DTOs can't be had; this
// one carries no fields and parcels as nothing, so the DTOs holding it can be built, compared and parcelled.
package app.apps.dto;

import android.os.Parcel;
import android.os.Parcelable;

public final class IframeSettings implements Parcelable {

    public static final Parcelable.Creator<IframeSettings> CREATOR = new Parcelable.Creator<IframeSettings>() {
        @Override
        public IframeSettings createFromParcel(Parcel parcel) {
            return new IframeSettings();
        }

        @Override
        public IframeSettings[] newArray(int size) {
            return new IframeSettings[size];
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
