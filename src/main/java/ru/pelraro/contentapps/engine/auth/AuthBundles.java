/*
 * Saves an account Bundle as JSON in app-private storage and reads account fields from such
 * Bundles. saveBundle builds the file name from the bundle's account name and passes it to
 * writeBundleToFile, which copies every key into a JSONObject and writes it as one string.
 */
package ru.pelraro.contentapps.engine.auth;

import android.accounts.AccountManager;
import android.content.Context;
import android.os.Bundle;

import java.io.FileOutputStream;

import org.json.JSONObject;

public class AuthBundles {

    public static boolean saveBundle(Context context, Bundle bundle) {
        return writeBundleToFile(context, getBundleFileName(bundle.getString(AccountManager.KEY_ACCOUNT_NAME)), bundle);
    }

    /**
     * Returns false on any failure instead of throwing. putOpt skips null values, so keys that map
     * to null are left out of the written JSON.
     */
    public static boolean writeBundleToFile(Context context, String fileName, Bundle bundle) {
        boolean hasError = false;

        try {
            final JSONObject json = new JSONObject();
            for (String key : bundle.keySet()) {
                json.putOpt(key, bundle.get(key));
            }

            // MODE_PRIVATE replaces any existing file with the same name instead of appending to
            // it.
            FileOutputStream fos = context.openFileOutput(fileName, Context.MODE_PRIVATE);
            try {
                fos.write(json.toString().getBytes());
                fos.flush();
            } finally {
                fos.close();
            }
        } catch (Throwable e) {
            hasError = true;
            e.printStackTrace();
        }

        return !hasError;
    }

    /**
     * A null account name gives "null.bundle", because string concatenation renders null as text.
     */
    public static String getBundleFileName(String accountName) {
        return accountName + ".bundle";
    }

    public static String getAuthAccount(Bundle bundle) {
        return bundle.getString(AccountManager.KEY_ACCOUNT_NAME);
    }

    /**
     * Adds the "Mpop=" prefix unless it is already there, so "abc" becomes "Mpop=abc". A missing
     * token stays null.
     */
    public static String getMpopToken(Bundle bundle) {
        String mpopToken = bundle.getString(AccountManager.KEY_AUTHTOKEN);
        if (mpopToken != null && !mpopToken.startsWith("Mpop=")) {
            mpopToken = "Mpop=" + mpopToken;
        }
        return mpopToken;
    }

    public static String getPassword(Bundle bundle) {
        return bundle.getString(AccountManager.KEY_PASSWORD);
    }

    public static String getAccountType(Bundle bundle) {
        return bundle.getString(AccountManager.KEY_ACCOUNT_TYPE);
    }
}
