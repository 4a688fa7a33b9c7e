/*
 * Builds one device identifier by joining the Android ID, the IMEI, the build serial and the first
 * Google account name, in that order, then hashing the result with MD5 into lowercase hex. Each
 * part is read from the system separately, so a missing part changes the hash but does not stop
 * it.
 */
package ru.pelraro.ads.mediation.deviceinfo;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.ContentResolver;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class DeviceId {

    public String getDeviceId(Context context) {

        // Java string concatenation turns a null part into the text "null", so a null Android ID
        // or IMEI still adds four characters instead of failing.
        String stringValue = getAndroidId(context);
        stringValue += getIMEI(context);
        stringValue += getBuildSerial();
        stringValue += getGoogleAccountPrimary(context);

        // If hashing throws, this fallback is returned, so callers always receive a non-null
        // string.
        String result = "INVALID_DEVICE_ID";
        try {
            result = md5_digest_hex(stringValue);
        } catch (Throwable e) {
        }

        return result;
    }

    public String getAndroidId(Context context) {
        ContentResolver ctctResolve = context.getContentResolver();
        return Settings.Secure.getString(ctctResolve, Settings.Secure.ANDROID_ID);
    }

    /**
     * Returns the name of the first account of type "com.google", or "" when there is none or the
     * lookup throws.
     */
    public String getGoogleAccountPrimary(Context context) {
        String result = "";

        try {
            AccountManager accountManager = AccountManager.get(context);
            Account[] accounts = accountManager.getAccountsByType("com.google");

            if (accounts.length > 0) {
                result = accounts[0].name;
            }
        } catch (Throwable e) {
        }

        return result;
    }

    /**
     * Returns null only on SecurityException; any other exception from the telephony service
     * reaches the caller.
     */
    public String getIMEI(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        try {
            return telephonyManager.getDeviceId();
        } catch (SecurityException e) {
            return null;
        }
    }

    public String getBuildSerial() {
        String result;

        // Below API level 9 a fixed label is used, so all such devices contribute the same serial
        // part.
        if (Build.VERSION.SDK_INT >= 9) {
            result = android.os.Build.SERIAL;
        } else {
            result = "sdk < 9";
        }

        return result;
    }

    private final static String md5_digest_hex(String id) throws NoSuchAlgorithmException {
        MessageDigest md = MessageDigest.getInstance("MD5");
        // getBytes uses the platform default charset, so the same text could hash differently
        // under another charset.
        md.update(id.getBytes());
        byte[] digest = md.digest();

        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < digest.length; i++) {
            // Masking with 0xff turns a negative byte into 0..255, so byte -1 becomes "ff" rather
            // than "ffffffff".
            String hex = Integer.toHexString(0xff & digest[i]);

            // Pads single-digit values, so 0x0A gives "0a" and the output is always 32 characters
            // for the 16-byte digest.
            if (hex.length() == 1) {
                hex = "0" + hex;
            }
            buffer.append(hex);
        }
        return buffer.toString();
    }
}
