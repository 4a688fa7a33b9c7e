package app.list;

import app.leaderboard.UserSource;
import com.vk.dto.common.id.UserId;

import org.json.JSONException;
import org.json.JSONObject;

/** A user as the lists show it (UserListMapper builds it from the API's user). */
public final class UserItem {
    public final UserId id;
    public final String firstName;
    public final String lastName;
    public final boolean isFemale;
    public final boolean isOnline;
    public final boolean isVerified;
    public final UserSource photo;
    public final String photoUrl;

    public UserItem(UserId id, String firstName, String lastName, boolean isFemale, boolean isOnline,
            boolean isVerified, UserSource photo, String photoUrl) {
        this.id = id;
        this.firstName = firstName;
        this.lastName = lastName;
        this.isFemale = isFemale;
        this.isOnline = isOnline;
        this.isVerified = isVerified;
        this.photo = photo;
        this.photoUrl = photoUrl;
    }

    /** Reads the users of an API reply (apps.getFriendsList items). */
    public static final Creator CREATOR = new Creator();

    public static final class Creator {
        /**
         * id, first_name and last_name are required; sex 1 is female; online and verified count when
         * 1; photo_200 is the photo url (null when absent).
         */
        public UserItem parseJson(JSONObject json) throws JSONException {
            return new UserItem(new UserId(json.getLong("id")), json.getString("first_name"), json.getString("last_name"),
                    json.optInt("sex") == 1, json.optInt("online") == 1, json.optInt("verified") == 1, null,
                    json.has("photo_200") ? json.getString("photo_200") : null);
        }

        /** The name the leaderboard reply's reader (AppsRequest variant 4) calls parseJson by. */
        public UserItem fromJson(JSONObject json) throws JSONException {
            return parseJson(json);
        }
    }
}
