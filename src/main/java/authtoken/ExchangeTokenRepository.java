/*
 * Keeps one exchange token per user id in two places: an in-memory concurrent map and a key-value
 * storage backed by shared preferences. The key is "exchangeToken" followed by the user id's
 * value. The current user id is read from an auth data provider. That provider is either the one
 * passed in or, when bit 2 of the defaults mask is set, the nested provider that asks the superapp
 * auth service for auth data. Each save logs a warning with the user id, then writes the token to
 * both the map and the storage.
 */
package authtoken;

import android.content.Context;

import app.model3.AuthData;

import app.auth.session.WarningLogger;

import app.prefs.AppContextWrapper;

import app.sdk.AuthBridge;

import app.superapp.SuperappServices;

import app.task.KeyValueStorage;

import app.task.SharedPrefsStorage;

import com.vk.dto.common.id.UserId;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ExchangeTokenRepository implements TokenRepository {
    public final Context context;
    public final Function0<AuthData> authDataProvider;
    public KeyValueStorage storage;
    public ConcurrentHashMap<UserId, String> tokens;

    // Bit 2 of defaultsMask selects the default auth data provider
    public ExchangeTokenRepository(Context context, Function0<AuthData> authDataProvider, int defaultsMask) {
        Function0<AuthData> provider;
        // When the bit is set, the passed provider is ignored even if it is non-null, and the null
        // check below is applied to whichever provider was chosen.
        if ((defaultsMask & 2) != 0) {
            provider = AuthDataProvider.INSTANCE;
        } else {
            provider = authDataProvider;
        }
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(provider, "authDataProvider");
        this.context = context;
        this.authDataProvider = provider;
        // The map starts empty for each instance; nothing here reads the storage back into it.
        this.tokens = new ConcurrentHashMap<>();
        this.storage = new SharedPrefsStorage(new AppContextWrapper(context));
    }

    public final UserId currentUserId() {
        // The provider is invoked on every call, so the id reflects the auth data at call time
        // rather than at construction.
        return this.authDataProvider.invoke().userId;
    }

    public void saveExchangeToken(UserId userId, String token) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(token, "exchangeToken");
        // The log line names the user id but not the token.
        WarningLogger.logWarning("EXCHANGE_TOKEN_REPOSITORY: Token set for id=" + userId);
        this.tokens.put(userId, token);
        // Key example: a user id whose value is 42 gives the key "exchangeToken42". A later save
        // for the same id overwrites both the map entry and the stored value.
        this.storage.put(Intrinsics.stringPlus("exchangeToken", userId.getValue()), token);
    }

    public static final class AuthDataProvider extends Lambda<AuthData> implements Function0<AuthData> {
        public static final AuthDataProvider INSTANCE = new AuthDataProvider();

        public AuthDataProvider() {
            super(0);
        }

        @Override
        public final AuthData invoke() {
            // Each call fetches the auth data anew from the superapp auth service through the
            // bridge defaults helper.
            return AuthBridge.AuthBridgeDefaults.getAuthData(SuperappServices.getSuperappAuth(), null, 1, null);
        }
    }
}
