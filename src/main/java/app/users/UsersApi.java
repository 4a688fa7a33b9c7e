package app.users;

import app.account2.AccountCheckPasswordResponse;
import app.settings.SettingsInfo;

/**
 * The superapp API's converter of the account answers into the app's models (ProfileInfoService keeps one,
 * made on first use): the password check's answer becomes its rating.
 */
public final class UsersApi {

    /**
     * The answer's security_level is the level's code (SecurityLevel.getCode); a code no level has counts as
     * ERROR, so the password is not taken.
     */
    public AccountCheckPasswordResponse toPasswordCheck(SettingsInfo answer) {
        AccountCheckPasswordResponse.SecurityLevel level = AccountCheckPasswordResponse.SecurityLevel.ERROR;
        for (AccountCheckPasswordResponse.SecurityLevel value : AccountCheckPasswordResponse.SecurityLevel.values()) {
            if (value.getCode() == answer.securityLevel) {
                level = value;
            }
        }
        return new AccountCheckPasswordResponse(level, answer.securityMessage);
    }
}
