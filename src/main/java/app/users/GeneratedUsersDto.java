package app.users;

import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

import app.api.user.ApiUser;

/**
 * The users.search answer: the total count of users found and this page's users.
 */
public final class GeneratedUsersDto {
    @SerializedName("count")
    private Integer count;
    @SerializedName("items")
    private List<ApiUser> items;

    /** The total count found (0 when the answer did not say). */
    public Integer getFirst() {
        return count == null ? 0 : count;
    }

    public List<ApiUser> getUsers() {
        return items == null ? Collections.emptyList() : items;
    }
}
