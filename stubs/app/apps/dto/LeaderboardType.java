// Stand-in for the superapp API SDK's DTO of an app's leaderboard type ("leaderboard_type") (recovered name app.apps.dto.LeaderboardType): the SDK's DTOs can't be had; this
// one carries no fields and parcels as nothing, so the DTOs holding it can be built, compared and parcelled.
package app.apps.dto;

import android.os.Parcel;
import android.os.Parcelable;

public final class LeaderboardType implements Parcelable {

    public static final Parcelable.Creator<LeaderboardType> CREATOR = new Parcelable.Creator<LeaderboardType>() {
        @Override
        public LeaderboardType createFromParcel(Parcel parcel) {
            return new LeaderboardType();
        }

        @Override
        public LeaderboardType[] newArray(int size) {
            return new LeaderboardType[size];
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
