// Stand-in for androidx.preference.PreferenceManager (obfuscated name androidx.preference.e_2): a = getDefaultSharedPreferences.
package androidx.preference;

import android.content.Context;
import android.content.SharedPreferences;

public class e_2 {

    protected e_2() {
    }

    public static SharedPreferences a(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }
}
