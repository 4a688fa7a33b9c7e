// Stand-in for the maker's core preference helper (recovered name prefs.Prefs): typed preferences kept in the app's
// own SharedPreferences files. init keeps the application context; key(name) opens the file of that name;
// getPref(file, type, fileName, key, default) is one preference of it; swapLong sets the helper's current long value
// and returns the one it replaces (callers put it back when done).
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

public final class Prefs {
    public static final Prefs instance = new Prefs();

    public enum Type {
        Boolean, Int, Long, String
    }

    private static long current;

    private Context context;

    private Prefs() {
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized long swapLong(long value) {
        long previous = current;
        current = value;
        return previous;
    }

    public static SharedPreferences key(String name) {
        return instance.context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static Pref getPref(SharedPreferences file, Type type, String fileName, String key, Object defaultValue) {
        return new Pref(file, type, key);
    }

    /** One preference of a file. */
    public static final class Pref {
        private final SharedPreferences file;
        private final Type type;
        private final String key;

        Pref(SharedPreferences file, Type type, String key) {
            this.file = file;
            this.type = type;
            this.key = key;
        }

        public void set(Object value) {
            SharedPreferences.Editor editor = file.edit();
            if (value == null) {
                editor.remove(key);
            } else if (type == Type.Boolean) {
                editor.putBoolean(key, (Boolean) value);
            } else if (type == Type.Int) {
                editor.putInt(key, (Integer) value);
            } else if (type == Type.Long) {
                editor.putLong(key, (Long) value);
            } else {
                editor.putString(key, String.valueOf(value));
            }
            editor.apply();
        }
    }
}
