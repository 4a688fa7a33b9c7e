/*
 * Reads and writes one string SharedPreferences entry, with kind choosing between two read and
 * write paths. Kind 0 passes nulls through in both directions. Every other kind substitutes
 * defaultValue on read and rejects null on write. The getters return the same fields whatever the
 * kind.
 */
package prefs.delegates;

import android.content.SharedPreferences;
import kotlin.jvm.internal.Intrinsics;

import kotlin.reflect.KProperty;

public final class StringPrefDelegate extends t1.f_2 {
    // 0: nullable string preference, 1: non-null string preference
    public final int kind;
    public final SharedPreferences prefs;
    public final String key;
    public final String defaultValue;

    public StringPrefDelegate(SharedPreferences prefs, String key, String defaultValue, int kind) {
        super(4);
        this.kind = kind;
        // Only kind 1 checks defaultValue for null; any other kind stores it unchecked.
        if (kind == 1) {
            Intrinsics.checkNotNullParameter(defaultValue, "defaultValue");
        }
        this.prefs = prefs;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public String getDefaultValue() {
        switch (kind) {
            case 0:
                return defaultValue;
            default:
                return defaultValue;
        }
    }

    public String getKey() {
        switch (kind) {
            case 0:
                return key;
            default:
                return key;
        }
    }

    public SharedPreferences getPrefs() {
        switch (kind) {
            case 0:
                return prefs;
            default:
                return prefs;
        }
    }

    /**
     * For kind 0 the result is null when the key is absent and defaultValue is null.
     */
    public String getValue(KProperty property) {
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(property, "property");
                return getPrefs().getString(getKey(), getDefaultValue());
            default:
                {
                    Intrinsics.checkNotNullParameter(property, "property");
                    String string = getPrefs().getString(getKey(), getDefaultValue());
                    // Falls back to defaultValue when getString yields null, so kind 1, whose
                    // default was checked non-null, never returns null.
                    return string == null ? getDefaultValue() : string;
                }
        }
    }

    public void setValue(KProperty property, String value) {
        switch (kind) {
            case 0:
                {
                    Intrinsics.checkNotNullParameter(property, "property");
                    SharedPreferences.Editor editor = getPrefs().edit();
                    Intrinsics.checkNotNullExpressionValue(editor, "editor");
                    // putString with null removes the key, so a later read returns defaultValue.
                    editor.putString(getKey(), value);
                    editor.apply();
                    return;
                }
            default:
                {
                    Intrinsics.checkNotNullParameter(property, "property");
                    // Every kind other than 0 throws on a null value before the editor is opened.
                    Intrinsics.checkNotNullParameter(value, "value");
                    SharedPreferences.Editor editor = getPrefs().edit();
                    Intrinsics.checkNotNullExpressionValue(editor, "editor");
                    editor.putString(getKey(), value);
                    editor.apply();
                    return;
                }
        }
    }
}
