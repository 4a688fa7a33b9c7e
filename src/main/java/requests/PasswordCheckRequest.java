package requests;

import app.account2.AccountCheckPasswordResponse;
import app.base.ApiRequest;
import app.task.ApiManager2;
import app.task.ApiRequestSpec;

import org.json.JSONObject;

/**
 * Asks the server how strong a password typed in sign-up is (account.checkPassword), with the
 * sign-up's name, birthday and phone, so a password made of them rates low. The answer's
 * security_level is the level's code (AccountCheckPasswordResponse.SecurityLevel.getCode).
 */
public final class PasswordCheckRequest extends ApiRequest<AccountCheckPasswordResponse> {
    public final String password;
    public final String lastName;
    public final String firstName;
    public final String birthday;
    public final String phone;

    public PasswordCheckRequest(String password, String lastName, String firstName, String birthday, String phone) {
        this.password = password;
        this.lastName = lastName;
        this.firstName = firstName;
        this.birthday = birthday;
        this.phone = phone;
    }

    @Override
    public Object execute(ApiManager2 manager) {
        ApiRequestSpec.Builder builder = new ApiRequestSpec.Builder();
        builder.url = manager.getMethodUrl("account.checkPassword");
        builder.requiresAuth = false;
        builder.add("password", password);
        builder.add("last_name", lastName);
        builder.add("first_name", firstName);
        builder.add("birthday", birthday);
        builder.add("phone", phone);
        builder.add("v", manager.session.apiVersion);
        return manager.sendRequest(new ApiRequestSpec(builder), null, PasswordCheckRequest::parse);
    }

    static AccountCheckPasswordResponse parse(JSONObject json) throws org.json.JSONException {
        JSONObject response = json.getJSONObject("response");
        int code = response.getInt("security_level");
        AccountCheckPasswordResponse.SecurityLevel level = AccountCheckPasswordResponse.SecurityLevel.ERROR;
        for (AccountCheckPasswordResponse.SecurityLevel value : AccountCheckPasswordResponse.SecurityLevel.values()) {
            if (value.getCode() == code) {
                level = value;
            }
        }
        return new AccountCheckPasswordResponse(level, response.optString("security_message", null));
    }
}
