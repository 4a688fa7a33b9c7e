package ru.pelraro.auth;

import android.accounts.AbstractAccountAuthenticator;
import android.accounts.Account;
import android.accounts.AccountAuthenticatorResponse;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import ru.pelraro.util.log.Log;
import ru.pelraro.util.log.LogTag;

/**
 * The account authenticator that AuthenticationService hands to the system: new accounts and
 * missing tokens are sent to the login screen ("ru.pelraro.auth.LOGIN" of this package); a token
 * the account manager already holds is handed back as it is.
 */
@LogTag(logTag = "Authenticator")
public class Authenticator extends AbstractAccountAuthenticator {

    private static final Log log = Log.getLog(Authenticator.class);

    /** The kinds of login; their names travel in the "mailru_accountType" extra. */
    public enum Type {
        DEFAULT, OAUTH, OUTLOOK_OAUTH, YAHOO_OAUTH, YANDEX_OAUTH, SMS
    }

    /** The account types the sign-in screens accept, with the host their cookies belong to. */
    public enum ValidAccountTypes {
        MAIL_RU("ru.pelraro", "localhost"),
        MY_COM("com.my", "localhost");

        private final String accountType;
        private final String host;

        ValidAccountTypes(String accountType, String host) {
            this.accountType = accountType;
            this.host = host;
        }

        public String getHost() {
            return host;
        }

        /** The account type itself. */
        public String getValue() {
            return accountType;
        }

        public static ValidAccountTypes fromType(String accountType) {
            for (ValidAccountTypes type : values()) {
                if (type.accountType.equals(accountType)) {
                    return type;
                }
            }
            throw new IllegalArgumentException("Unknown account type " + accountType);
        }
    }

    /** The pattern a login must match to be an e-mail address. */
    public static final class EmailPattern {
        public static final java.util.regex.Pattern PATTERN = android.util.Patterns.EMAIL_ADDRESS;

        private EmailPattern() {
        }
    }

    private final Context context;

    public Authenticator(Context context) {
        super(context);
        this.context = context;
    }

    public static Authenticator from(Context context) {
        return new Authenticator(context.getApplicationContext());
    }

    /** The session cookies stored for the account as its token of the given type, or null. */
    public String getCookies(Account account, String tokenType) {
        return AccountManager.get(context).peekAuthToken(account, tokenType);
    }

    /** The login screens keep screenshots and screen recording off (FLAG_SECURE). */
    public static boolean isScreenCaptureAllowed() {
        return false;
    }

    public static AccountManagerWrapper getAccountManager(Context context) {
        return new SynchronizedAccountManagerWrapper(context);
    }

    /** Both a login and a password are given. */
    public static boolean isValidCredentials(String login, String password) {
        return !TextUtils.isEmpty(login) && !TextUtils.isEmpty(password);
    }

    /** The part of the login after '@', e.g. "ivan@yandex.ru" gives "yandex.ru"; "" without '@'. */
    public static String getDomain(String login) {
        int at = login.indexOf('@');
        return at < 0 ? "" : login.substring(at + 1);
    }

    /**
     * The kind of login the service of the login's domain takes: OAUTH for Google, the provider's
     * OAuth type for Microsoft, Yahoo and Yandex, DEFAULT (password) for the others.
     */
    public static Type detectType(String login, String accountType) {
        if (TextUtils.isEmpty(login)) {
            return Type.DEFAULT;
        }
        EmailServiceResources.MailServiceResources service = EmailServiceResources.MailServiceResources.fromEmailAddress(login.toLowerCase());
        if (service == EmailServiceResources.MailServiceResources.GOOGLE || login.toLowerCase().endsWith("@gmail.com")) {
            return Type.OAUTH;
        } else if (service.isMicrosoft()) {
            return Type.OUTLOOK_OAUTH;
        } else if (service.isYahoo()) {
            return Type.YAHOO_OAUTH;
        } else if (service.isYandex()) {
            return Type.YANDEX_OAUTH;
        }
        return Type.DEFAULT;
    }

    /** The kind of login for the login and the account type in the options (may be null). */
    public static Type getAccountType(String login, Bundle options) {
        return detectType(login, options == null ? null : options.getString("mailru_accountType"));
    }

    /**
     * The key an allow-list of accounts names a login by: its domain in lower case, e.g.
     * "Ivan@Pelraro.ru" gives "pelraro.ru".
     */
    public static String extractAccountKey(String login) {
        return getDomain(login).toLowerCase();
    }

    /** The device's accounts of the given type. */
    public Account[] getAccounts(String accountType) {
        return AccountManager.get(context).getAccountsByType(accountType);
    }

    public static Intent createLoginIntent(String packageName) {
        return new Intent("ru.pelraro.auth.LOGIN").setPackage(packageName);
    }

    /** The app's login screen has no service chooser (MailRuLoginActivity makes none), so it is skipped. */
    private Intent loginIntent(AccountAuthenticatorResponse response, Bundle options) {
        String type = options == null ? null : options.getString("mailru_accountType");
        return createLoginIntent(context.getPackageName())
                .putExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE, response)
                .putExtra("skip_service_chooser", true)
                .putExtra("mailru_accountType", type == null ? Type.DEFAULT.toString() : type);
    }

    private static Bundle intentResult(Intent intent) {
        Bundle result = new Bundle();
        result.putParcelable(AccountManager.KEY_INTENT, intent);
        return result;
    }

    @Override
    public Bundle addAccount(AccountAuthenticatorResponse response, String accountType, String authTokenType,
                             String[] requiredFeatures, Bundle options) {
        log.v("addAccount " + accountType);
        Intent intent = loginIntent(response, options);
        if (options != null && options.containsKey("add_account_login")) {
            intent.putExtra("add_account_login", options.getString("add_account_login"));
        }
        return intentResult(intent);
    }

    @Override
    public Bundle getAuthToken(AccountAuthenticatorResponse response, Account account, String authTokenType,
                               Bundle options) {
        String token = AccountManager.get(context).peekAuthToken(account, authTokenType);
        if (!TextUtils.isEmpty(token)) {
            Bundle result = new Bundle();
            result.putString(AccountManager.KEY_ACCOUNT_NAME, account.name);
            result.putString(AccountManager.KEY_ACCOUNT_TYPE, account.type);
            result.putString(AccountManager.KEY_AUTHTOKEN, token);
            return result;
        }
        return intentResult(loginIntent(response, options)
                .putExtra(AccountManager.KEY_ACCOUNT_NAME, account.name)
                .putExtra("is_login_existing_account", true));
    }

    @Override
    public Bundle confirmCredentials(AccountAuthenticatorResponse response, Account account, Bundle options) {
        return intentResult(loginIntent(response, options).putExtra(AccountManager.KEY_ACCOUNT_NAME, account.name));
    }

    @Override
    public Bundle updateCredentials(AccountAuthenticatorResponse response, Account account, String authTokenType,
                                    Bundle options) {
        return confirmCredentials(response, account, options);
    }

    @Override
    public Bundle editProperties(AccountAuthenticatorResponse response, String accountType) {
        throw new UnsupportedOperationException();
    }

    @Override
    public String getAuthTokenLabel(String authTokenType) {
        return authTokenType;
    }

    @Override
    public Bundle hasFeatures(AccountAuthenticatorResponse response, Account account, String[] features) {
        Bundle result = new Bundle();
        result.putBoolean(AccountManager.KEY_BOOLEAN_RESULT, false);
        return result;
    }
}
