// Stand-in for the superapp SDK's short user DTO (com.vk.superapp.api.dto.user.WebUserShortInfo): the
// user a people search offers; only its id is read.
package app.user;

import com.vk.dto.common.id.UserId;

public final class WebUserShortInfo {
    public final UserId userId;

    public WebUserShortInfo(UserId userId) {
        this.userId = userId;
    }
}
