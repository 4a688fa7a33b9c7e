/*
 * Holds one user of the API answer as read-only values: each final getter returns its private
 * field unchanged, and with no setter or constructor arguments, a field left unset stays null.
 */
package users;

import com.vk.dto.common.id.UserId;

import yb.b_2;

/**
 * One user of the answer of users.get: id, names, phone and the photo sizes asked for.
 */
public final class ApiUser {
    @b_2("id")
    private UserId id;

    @b_2("first_name")
    private String firstName;

    @b_2("last_name")
    private String lastName;

    @b_2("phone")
    private String phone;

    /**
     * The four photo fields are kept apart, so a caller picks the size it wants and may get null
     * for one that was not filled.
     */
    @b_2("photo_50")
    private String photo50;

    @b_2("photo_100")
    private String photo100;

    @b_2("photo_200")
    private String photo200;

    @b_2("photo_400")
    private String photo400;

    public final UserId getId() {
        return this.id;
    }

    public final String getFirstName() {
        return this.firstName;
    }

    public final String getLastName() {
        return this.lastName;
    }

    public final String getPhone() {
        return this.phone;
    }

    public final String getPhoto50() {
        return this.photo50;
    }

    public final String getPhoto100() {
        return this.photo100;
    }

    public final String getPhoto200() {
        return this.photo200;
    }

    public final String getPhoto400() {
        return this.photo400;
    }
}
