// Stand-in for the superapp API SDK's account.checkPassword answer (recovered name app.settings.SettingsInfo):
// read from the API's JSON by Gson; the users converter (app.users.UsersApi) reads the password's rating.
package app.settings;

import com.google.gson.annotations.SerializedName;

public class SettingsInfo {
    @SerializedName("security_level")
    public int securityLevel;

    @SerializedName("security_message")
    public String securityMessage;
}
