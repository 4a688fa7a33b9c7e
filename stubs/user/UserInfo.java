// Stand-in for the sign-in SDK's user profile (user.UserInfo): getId() = the user's id.
package user;

import com.vk.dto.common.id.UserId;

public class UserInfo {
    private final UserId id;

    public UserInfo(UserId id) {
        this.id = id;
    }

    public UserId getId() {
        return id;
    }
}
