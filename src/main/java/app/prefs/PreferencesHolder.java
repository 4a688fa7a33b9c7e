/*
 * Wraps a single SharedPreferences reference in a public final field, stored unchecked, even when
 * null.
 */
package app.prefs;

import android.content.SharedPreferences;

public final class PreferencesHolder {
    public final SharedPreferences preferences;

    public PreferencesHolder(SharedPreferences sharedPreferences) {
        this.preferences = sharedPreferences;
    }
}
