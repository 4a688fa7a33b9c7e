/*
 * Asynchronous user reads: one user's raw JSON info, or list items for several ids.
 */
package app.account;

import app.list.UserItem;
import com.vk.dto.common.id.UserId;
import java.util.List;
import org.json.JSONObject;

/** Reads users (Dependencies.authStorage). */
public interface UserRepository {
    jr.j_2<JSONObject> getUserInfo(long currentUserId, long userId);

    jr.j_2<List<UserItem>> getUsers(List<UserId> userIds);
}
