package app.list;

import app.leaderboard.UserSource;
import com.vk.dto.common.id.UserId;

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
}
