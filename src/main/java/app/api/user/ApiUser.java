package app.api.user;

import com.google.gson.annotations.SerializedName;
import com.vk.dto.common.id.UserId;

import app.model.Photo;
import app.model.Sex;

/**
 * A user object of the API (users.get, users.search): id, names (the nominative forms the search
 * asks for, the plain ones as fallback), sex, online and verified flags, and the avatar sizes.
 */
public final class ApiUser {
    @SerializedName("id")
    private UserId id;
    @SerializedName("first_name_nom")
    private String firstName;
    @SerializedName("first_name")
    private String firstNameFallback;
    @SerializedName("last_name_nom")
    private String lastName;
    @SerializedName("last_name")
    private String lastNameFallback;
    @SerializedName("sex")
    private Integer sex;
    @SerializedName("online")
    private Integer online;
    @SerializedName("verified")
    private Integer verified;
    @SerializedName("photo_50")
    private String photo50;
    @SerializedName("photo_100")
    private String photo100;
    @SerializedName("photo_200")
    private String photo200;
    @SerializedName("photo_400")
    private String photo400;
    @SerializedName("phone")
    private String phone;

    public UserId getId() {
        return id;
    }

    public String getPhone() {
        return phone;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getFirstNameFallback() {
        return firstNameFallback;
    }

    public String getLastName() {
        return lastName;
    }

    public String getLastNameFallback() {
        return lastNameFallback;
    }

    public Sex getSex() {
        return sex == null ? Sex.UNDEFINED : Sex.fromValue(sex);
    }

    /** null when the answer did not say. */
    public Boolean isOnline() {
        return online == null ? null : online == 1;
    }

    public Boolean isVerified() {
        return verified == null ? null : verified == 1;
    }

    public String getPhoto50() {
        return photo50;
    }

    public String getPhoto100() {
        return photo100;
    }

    public String getPhoto200() {
        return photo200;
    }

    public String getPhoto400() {
        return photo400;
    }

    /** The largest avatar the answer holds (200, 100, then 50 px); null without one. */
    public Photo getPhoto() {
        String url = photo200 != null ? photo200 : photo100 != null ? photo100 : photo50;
        return url == null ? null : new Photo(url);
    }
}
