// Stand-in for the superapp API SDK's user DTO (recovered name app.users.UserInfo): read from the API's JSON by
// Gson; only the user id is read.
package app.users;

import com.vk.dto.common.id.UserId;

public class UserInfo {
    public UserId userId;

    public UserId getUserId() {
        return userId;
    }
}
