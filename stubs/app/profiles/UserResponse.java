// Stand-in for the superapp API SDK's user answer (recovered name app.profiles.UserResponse): read from the API's
// JSON by Gson; only the user's sex code (0 undefined, 1 female, 2 male) is read.
package app.profiles;

public class UserResponse {
    public static class User {
        public int sex;

        public int getSex() {
            return sex;
        }
    }

    public User user;

    public User getUser() {
        return user;
    }
}
