/*
 * Authenticates a Google account on Android 3.0 and later by sending its token through an auth
 * command and turning the command's status into the AccountManager result bundle. When Play
 * Services is unusable or the user must still grant access, the method returns a KEY_INTENT bundle
 * that wraps the recovery intent in the app's login intent. In the other cases, including
 * recoveries that cannot go on, it falls back to the parent strategy.
 */
package ru.pelraro.auth;

import android.accounts.AccountManager;
import android.accounts.NetworkErrorException;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.android.gms.auth.GooglePlayServicesAvailabilityException;
import com.google.android.gms.auth.UserRecoverableAuthException;

import ru.pelraro.AuthSession;
import ru.pelraro.auth.request.OAuthSendAgentCommand;
import ru.pelraro.mailbox.cmd.Command;
import ru.pelraro.mailbox.cmd.server.CommandStatus;
import ru.pelraro.util.log.Level;
import ru.pelraro.util.log.Log;
import ru.pelraro.util.log.LogTag;

@LogTag(tag = "GoogleAuthHoneycombStrategy", level = Level.V)
public class GoogleAuthHoneycombStrategy extends GoogleAuthStrategy {
    private static final Log LOG = Log.getLog(GoogleAuthHoneycombStrategy.class);
    /**
     * Empty, so isValidAccountType finds no match and returns false for every account.
     */
    private final Authenticator.ValidAccountTypes[] validAccountTypes = new Authenticator.ValidAccountTypes[0];

    public GoogleAuthHoneycombStrategy(Authenticator.Settings setting, AuthConfig config, String name) {
        super(setting, config, name);
    }

    @Override
    public Bundle authenticate(Context context, AccountData accountData, Bundle options)
            throws NetworkErrorException {
        // Integer.valueOf is unboxed for the comparison, and below API 11 the call ends in
        // IllegalArgumentException rather than a result bundle.
        if (Integer.valueOf(Build.VERSION.SDK_INT) < Build.VERSION_CODES.HONEYCOMB) {
            throw new IllegalArgumentException("Can't use OAuthHoneycombStrategy on android version " + Build.VERSION.SDK_INT);
        }

        Bundle result;
        // Handled here only when the type is not listed, a name is given and that account is
        // present on the device; otherwise the parent strategy decides.
        if (!isValidAccountType(accountData) && accountData.accountName != null
                && Authenticator.isAccountAvailable(context, accountData.accountName)) {
            try {
                AuthSession session = getSessionFactory().createSession(accountData.accountType, context);
                String sign = Authenticator.extractToken(options);
                String name = resolveAccountName(context, options);
                Command command = AuthCommandFactory.createCommand(context, name, accountData.accountName, sign, session, options);
                // A null command is reported as a network failure through the method's checked
                // exception.
                if (command == null) {
                    throw new NetworkErrorException("Auth failed due to network error");
                }
                CommandStatus status = (CommandStatus) command.getResult();
                String token = null;
                String tld = null;

                // Only an OK status yields a token and an extra; any other status leaves both
                // null, so buildResultBundle gets a null token and nothing is attached.
                if (status instanceof CommandStatus.OK) {
                    OAuthSendAgentCommand.Data data = (OAuthSendAgentCommand.Data) status.getData();
                    token = data.getToken();
                    tld = data.getExtra();
                }
                result = buildResultBundle(context, accountData, token, command);
                if (!TextUtils.isEmpty(tld)) {
                    result = attachExtra(tld, result);
                }

            } catch (GooglePlayServicesAvailabilityException e) {
                // Caught before UserRecoverableAuthException because it is a subclass of it.
                Intent intent = e.getIntent();
                // The recovery intent, tagged with the account name, goes inside the login intent
                // only if some activity can handle it; if none can, the parent strategy runs.
                if (context.getPackageManager().queryIntentActivities(intent, 0).size() > 0) {
                    result = new Bundle();
                    Intent loginIntent = Authenticator.createLoginIntent(context.getPackageName())
                            .putExtra("LOGIN_EXTRA_NO_PLAY_SERVICES", intent.putExtra(
                                    AccountManager.KEY_ACCOUNT_NAME, accountData.accountName
                            ));
                    result.putParcelable(AccountManager.KEY_INTENT, loginIntent);
                } else {
                    result = super.authenticate(context, accountData, options);
                }
            } catch (UserRecoverableAuthException e) {
                // Once the caller reports the permission as granted, it is not requested again and
                // the parent strategy runs; otherwise the permission intent goes back inside the
                // login intent.
                if (options.getBoolean("PERMISSION_GRANTED", false)) {
                    result = super.authenticate(context, accountData, options);
                } else {
                    result = new Bundle();
                    Intent loginIntent = Authenticator.createLoginIntent(context.getPackageName())
                            .putExtra("permission_intent", e.getIntent().putExtra(AccountManager.KEY_ACCOUNT_NAME, accountData.accountName));
                    result.putParcelable(AccountManager.KEY_INTENT, loginIntent);
                }
            }
        } else {
            result = super.authenticate(context, accountData, options);
        }
        return result;
    }

    private boolean isValidAccountType(final AccountData accountData) {
        boolean validAccountType = false;
        for (Authenticator.ValidAccountTypes type : validAccountTypes) {
            if (accountData.accountType.equals(type.getAccountType())) {
                validAccountType = true;
                break;
            }
        }
        return validAccountType;
    }
}
