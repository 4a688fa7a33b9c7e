/*
 * Holds two SharedPreferences instances side by side, labelled primary and secondary, with no
 * logic of its own.
 */
package prefs.delegates;

import android.content.SharedPreferences;

public final class PrefsPair {
    public final SharedPreferences primary;
    public final SharedPreferences secondary;

    public PrefsPair(SharedPreferences primary, SharedPreferences secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }
}
