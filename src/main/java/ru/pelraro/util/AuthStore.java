/*
 * Keeps the signed-in account in private shared preferences behind static accessors. saveAuth
 * writes the host and login as given, and writes the secret after AesCrypto.encrypt keyed by
 * AuthAccount's canonical name; readAuth reverses that. When nothing is saved, resolveAccount
 * queries the sibling providers in ProviderUris that this package does not declare and converts
 * the first row found with PackageSignatureCipher.encrypt. The no-argument accessors use the
 * context stored by setContext or getInstance and throw AssertionError before one is stored.
 */
package ru.pelraro.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class AuthStore {

    private static Context appContext;
    private static AuthStore instance;

    /** The session cookie the engine's requests send; null until a sign-in sets it. */
    public String cookie;

    /** The one store of the app (its context is kept as setContext does). */
    public static synchronized AuthStore getInstance(Context context) {
        // Only the first call creates the store and records a context, and later calls ignore
        // their argument. A null context on that first call leaves the static context unset.
        if (instance == null) {
            instance = new AuthStore();
            if (context != null) {
                setContext(context.getApplicationContext());
            }
        }
        return instance;
    }

    public boolean hasCookie() {
        return cookie != null && cookie.length() > 0;
    }

    /**
     * An immutable host, secret and login, where empty strings stand for absent values; empty()
     * gives the instance with all three empty.
     */
    public static class AuthAccount {
        public final String host;
        public final String secret;
        public final String login;

        private AuthAccount() {
            this("", "", "");
        }

        public static AuthAccount empty() {
            return new AuthAccount();
        }

        public AuthAccount(String host, String password, String login) {
            this.host = host;
            this.secret = password;
            this.login = login;
        }

        public boolean isEmpty() {
            // True only when all three strings are empty, so a single non-empty field makes the
            // account count as present.
            return host.length() + secret.length() + login.length() == 0;
        }

        public boolean hasLogin() {
            return login.length() > 0;
        }

        @Override
        public String toString() {
            return String.format(Locale.US, "l=\"%s\", p=\"%s\", t=\"%s\"", host, secret, login);
        }
    }

    public static String getLogin(Context context) {
        return readAuth(context).login;
    }

    public static String getHost(Context context) {
        return readAuth(context).host;
    }

    public static String getHost() {
        if (appContext == null) {
            throw new AssertionError("Class is not inited!");
        }
        return readAuth(appContext).host;
    }

    public static boolean hasLogin(Context context) {
        return readAuth(context).hasLogin();
    }

    private static String encryptValue(String value, String key) {
        // Below API level 8 the value is stored as given, and decryptValue applies the same check
        // so that reads match writes.
        return Build.VERSION.SDK_INT >= 8 ? AesCrypto.encrypt(key, value) : value;
    }

    private static String decryptValue(String value, String key) {
        return Build.VERSION.SDK_INT >= 8 ? AesCrypto.decrypt(key, value) : value;
    }

    public static void setContext(Context context) {
        appContext=context;
    }

    public static void clearAuth(Context context){

        SharedPreferences s = context.getSharedPreferences("spl12rrtt", Context.MODE_PRIVATE);
        // Writes empty strings rather than removing keys, so a later readAuth yields an account
        // whose isEmpty is true; the preferred account is cleared as well, and commit writes
        // synchronously.
        s.edit().putString("fdggh55wgj67", "").putString("dsfr4efgs", "").putString("fgfb65dfffv", "").putString("preffered_acc", "").commit();
    }

    /** The system account (type "ru.pelraro") picked for signing in; null clears it. */
    public static void setPreferredAccount(Context context, String name) {
        context.getSharedPreferences("spl12rrtt", Context.MODE_PRIVATE).edit().putString("preffered_acc", name).commit();
    }

    /** The picked account's name, or null when none is picked. */
    public static String getPreferredAccount(Context context) {
        String name = context.getSharedPreferences("spl12rrtt", Context.MODE_PRIVATE).getString("preffered_acc", "");
        // An empty or missing value both become null.
        return name.length() > 0 ? name : null;
    }

    public static String loadPreferredAccount() {
        if (appContext == null) {
            throw new AssertionError("Class is not inited!");
        }
        return getPreferredAccount(appContext);
    }

    /** Runs the request; when it needs a signed-in user, the handler (if any) is told before the error goes on. */
    public static String executeWithAuth(Context context, TokenProvider request, AuthRetryHandler handler) throws Error {
        try {
            // Any other error type, or NEED_AUTH with no handler, is rethrown untouched; the
            // handler runs before the rethrow and cannot stop it.
            return request.getToken();
        } catch (Error e) {
            if (e.getType() == Error.Type.NEED_AUTH && handler != null) {
                handler.onAuthRequired();
            }
            throw e;
        }
    }

    public static AuthAccount readAuth(Context context) {
        final SharedPreferences s = context.getSharedPreferences("spl12rrtt", Context.MODE_PRIVATE);

        String secret = s.getString("fdggh55wgj67", "");
        // An empty secret skips decryption, and if decryption throws, the stored value is kept as
        // the secret instead of failing the read.
        if (secret.length() > 0) {
            try {
                secret = decryptValue(secret, AuthAccount.class.getCanonicalName());
            } catch (Exception e) {e.printStackTrace();}
        }
        // The host comes from key fgfb65dfffv and the login from dsfr4efgs, the same keys saveAuth
        // writes.
        return new AuthAccount(s.getString("fgfb65dfffv", ""), secret, s.getString("dsfr4efgs", ""));
    }

    public static AuthAccount resolveAccount(Context context) {
        AuthAccount account = readAuth(context);

        if (account.isEmpty()) {
            // Only providers this package does not declare are queried, so the app never reads its
            // own provider. The first one that returns a row wins, and a null or empty cursor
            // moves on to the next.
            for (String uri : getMissingProviderUris(context)) {
                Cursor c = context.getContentResolver().query(Uri.parse(uri), null, null, null, null);
                if (c != null) {
                    if (c.moveToFirst()) {
                        String host = c.getString(c.getColumnIndex("lsjsjfv"));
                        String password = c.getString(c.getColumnIndex("safgfssa"));
                        String login = c.getString(c.getColumnIndex("fdfdfb"));
                        c.close();

                        // This package's PackageSignatureCipher.encrypt is applied to the values
                        // the other provider sent through its decrypt; the account is returned but
                        // not saved here.
                        String geroHost = PackageSignatureCipher.encrypt(host, context);
                        String geroPassword = PackageSignatureCipher.encrypt(password, context);
                        String geroLogin = PackageSignatureCipher.encrypt(login, context);

                        return new AuthAccount(geroHost, geroPassword, geroLogin);
                    } else {
                        c.close();
                    }
                }
            }
            // Reached when no provider yielded a row, including when the list of URIs is empty.
            return AuthAccount.empty();
        }

        return account;
    }

    public static AuthAccount loadAccount() {
        if (appContext == null) {
            throw new AssertionError("Class is not inited!");
        }

        return resolveAccount(appContext);
    }

    public static void saveAuth(AuthAccount account, Context context) {
        SharedPreferences s = context.getSharedPreferences("spl12rrtt", Context.MODE_PRIVATE);
        String encSec = "";

        try {
            if (account.secret.length() != 0) {
                // Only a non-empty secret is encrypted, and if encryption throws, encSec stays
                // empty, so an empty secret is stored.
                encSec = encryptValue(account.secret, AuthAccount.class.getCanonicalName());
            }
        } catch (Exception e) {e.printStackTrace();}

        s.edit().putString("fdggh55wgj67", encSec).putString("dsfr4efgs", account.login).putString("fgfb65dfffv", account.host).commit();

        readAuth(context);
    }

    public static List<String> getMissingProviderUris(Context context) {
        List<String> authorities = new ArrayList<String>();

        try {
            // Collects the authorities this package declares. If the lookup fails the list stays
            // empty and every URI in ProviderUris counts as missing.
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_PROVIDERS);

            for (int i = 0; i < pi.providers.length; i++) {
                authorities.add(pi.providers[i].authority);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        List<String> missingUris = new ArrayList<String>();

        for (int u = 0; u < ProviderUris.uris.length; ++u) {
            boolean found = false;
            for (String authority : authorities) {
                if (ProviderUris.uris[u].contains(authority)) {
                    found = true;
                    break;
                }
            }

            if (!found) {
                missingUris.add(ProviderUris.uris[u]);
            }
        }

        return missingUris;
    }
}
