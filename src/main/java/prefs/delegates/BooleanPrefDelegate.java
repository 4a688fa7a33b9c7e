package prefs.delegates;

import android.content.SharedPreferences;

import kotlin.reflect.KProperty;

/**
 * Boolean preference stored under key. Reads return defaultValue while the key is absent.
 */
public final class BooleanPrefDelegate extends t1.f_2 {
    public final SharedPreferences prefs;
    public final String key;
    public final boolean defaultValue;

    public Boolean getValue(KProperty property) {
        dr.e_2.g(property, "property");
        return prefs.getBoolean(key, defaultValue);
    }

    public Boolean getValue(Object thisRef, KProperty property) {
        return getValue(property);
    }

    public void setValue(KProperty property, boolean value) {
        dr.e_2.g(property, "property");
        SharedPreferences.Editor editor = prefs.edit();
        dr.e_2.f(editor, "editor");
        editor.putBoolean(key, value);
        // apply() makes the value visible to the next read at once and writes it to disk in the
        // background.
        editor.apply();
    }

    public BooleanPrefDelegate(SharedPreferences prefs, String key, boolean defaultValue) {
        super(4);
        dr.e_2.g(prefs, "prefs");
        this.prefs = prefs;
        this.key = key;
        this.defaultValue = defaultValue;
    }
}
