package userlist;

import java.util.List;

import auth4.VkUser;

/**
 * A screen listing the saved accounts (the exchange-users screen): the list is shown whole, one
 * row may be redrawn.
 */
public interface UsersView {
    void showUsers(List<VkUser> users, int limit);

    void updateUser(VkUser user);
}
