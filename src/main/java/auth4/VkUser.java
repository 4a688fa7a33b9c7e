package auth4;

import accounts.AccountProfileType;

import com.vk.dto.common.id.UserId;

/**
 * One account row of the account switcher and the exchange-users list: built from a stored
 * UserEntries.UserEntry plus its unread notifications count (-1 when unknown).
 */
public final class VkUser {
    public final UserId userId;
    /** The same id under the name the exchange-users thunk reads. */
    public final UserId id;
    public final String exchangeToken;
    public final String name;
    public final String avatar;
    public final int notificationsCount;
    public final AccountProfileType profileType;

    public VkUser(UserId userId, String exchangeToken, String name, String avatar, int notificationsCount,
                  AccountProfileType profileType) {
        this.userId = userId;
        this.id = userId;
        this.exchangeToken = exchangeToken;
        this.name = name;
        this.avatar = avatar;
        this.notificationsCount = notificationsCount;
        this.profileType = profileType;
    }
}
