package app.leaderboard;

import android.os.Parcel;
import android.os.Parcelable;

import app.list.UserItem;
import com.vk.dto.common.id.UserId;

/**
 * One row of a mini game's leaderboard (apps.getLeaderboardByApp, app.requests.AppsRequest variant 4):
 * the user (null when the reply had no profile for the row), the user's id, the row's score, its place
 * and whether the score is points or score (true) rather than a level (false). The leaderboard box gets
 * the rows in WebLeaderboardData.
 */
public final class WebGameLeaderboard implements Parcelable {

    public static final Creator CREATOR = new Creator();

    public final UserItem user;
    public final UserId userId;
    public final int score;
    public final int place;
    public final boolean isScoreBased;

    public WebGameLeaderboard(UserItem user, UserId userId, int score, int place, boolean isScoreBased) {
        this.user = user;
        this.userId = userId;
        this.score = score;
        this.place = place;
        this.isScoreBased = isScoreBased;
    }

    /** The Kotlin default-arguments form: bit 8 of the mask gives place 0. */
    public WebGameLeaderboard(UserItem user, UserId userId, int score, int place, boolean isScoreBased, int defaultsMask) {
        this(user, userId, score, (defaultsMask & 8) != 0 ? 0 : place, isScoreBased);
    }

    /** The user is written field by field (its photo source is not kept), after a flag telling whether there is one. */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(user != null ? 1 : 0);
        if (user != null) {
            parcel.writeParcelable(user.id, flags);
            parcel.writeString(user.firstName);
            parcel.writeString(user.lastName);
            parcel.writeInt(user.isFemale ? 1 : 0);
            parcel.writeInt(user.isOnline ? 1 : 0);
            parcel.writeInt(user.isVerified ? 1 : 0);
            parcel.writeString(user.photoUrl);
        }
        parcel.writeParcelable(userId, flags);
        parcel.writeInt(score);
        parcel.writeInt(place);
        parcel.writeInt(isScoreBased ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final class Creator implements Parcelable.Creator<WebGameLeaderboard> {

        /** A row's points, level or score as the API sends it (a number in a string); 0 when it is no number. */
        public int parseScore(String value) {
            try {
                return Integer.parseInt(value.trim());
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        @Override
        public WebGameLeaderboard createFromParcel(Parcel parcel) {
            UserItem user = null;
            if (parcel.readInt() != 0) {
                ClassLoader loader = UserId.class.getClassLoader();
                user = new UserItem(parcel.readParcelable(loader), parcel.readString(), parcel.readString(),
                        parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0, null, parcel.readString());
            }
            return new WebGameLeaderboard(user, parcel.readParcelable(UserId.class.getClassLoader()), parcel.readInt(),
                    parcel.readInt(), parcel.readInt() != 0);
        }

        @Override
        public WebGameLeaderboard[] newArray(int size) {
            return new WebGameLeaderboard[size];
        }
    }
}
