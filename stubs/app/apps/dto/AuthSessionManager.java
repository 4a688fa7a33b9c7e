// Stand-in for the superapp API SDK's DTO of an app's catalog banner ("catalog_banner") (recovered name app.apps.dto.AuthSessionManager): the SDK's DTOs can't be had; this
// one carries no fields and parcels as nothing, so the DTOs holding it can be built, compared and parcelled.
package app.apps.dto;

import android.os.Parcel;
import android.os.Parcelable;

public final class AuthSessionManager implements Parcelable {

    public static final Parcelable.Creator<AuthSessionManager> CREATOR = new Parcelable.Creator<AuthSessionManager>() {
        @Override
        public AuthSessionManager createFromParcel(Parcel parcel) {
            return new AuthSessionManager();
        }

        @Override
        public AuthSessionManager[] newArray(int size) {
            return new AuthSessionManager[size];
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
