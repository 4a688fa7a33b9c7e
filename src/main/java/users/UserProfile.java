package users;

import app.leaderboard.UserSource;

/**
 * A user a mini app gets (GET_FRIENDS, AppActionConsumer case 23): id, whether female, names, and the photo in its
 * sizes.
 */
public final class UserProfile {
    public final long id;
    public final boolean female;
    public final String firstName;
    public final String lastName;
    public final UserSource photos;

    public UserProfile(long id, boolean female, String firstName, String lastName, UserSource photos) {
        this.id = id;
        this.female = female;
        this.firstName = firstName;
        this.lastName = lastName;
        this.photos = photos;
    }
}
