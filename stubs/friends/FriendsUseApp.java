// Stand-in for the superapp API SDK's DTO of the friends using an app ("friends_use_app") (recovered name friends.FriendsUseApp): the SDK's DTOs can't be had; this
// one carries no fields and parcels as nothing, so the DTOs holding it can be built, compared and parcelled.
package friends;

import android.os.Parcel;
import android.os.Parcelable;

public final class FriendsUseApp implements Parcelable {

    public static final Parcelable.Creator<FriendsUseApp> CREATOR = new Parcelable.Creator<FriendsUseApp>() {
        @Override
        public FriendsUseApp createFromParcel(Parcel parcel) {
            return new FriendsUseApp();
        }

        @Override
        public FriendsUseApp[] newArray(int size) {
            return new FriendsUseApp[size];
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
