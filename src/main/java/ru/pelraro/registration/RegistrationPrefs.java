/*
 * Stores a boolean registration flag in the caller's SharedPreferences under one fixed key.
 */
package ru.pelraro.registration;

import android.content.SharedPreferences;

public class RegistrationPrefs {

    public static void saveRegistrationFlag(SharedPreferences prefs, boolean flag) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("registration_flag", flag);
        // apply() updates the in-memory values at once, writes to disk in the background and
        // reports no failure.
        editor.apply();
    }

}
