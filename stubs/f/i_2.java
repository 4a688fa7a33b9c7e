// Stand-in for androidx AppCompatDelegate under its obfuscated name (f.i_2): z(mode) = setDefaultNightMode.
package f;

import androidx.appcompat.app.AppCompatDelegate;

public final class i_2 {

    private i_2() {
    }

    public static void z(int mode) {
        AppCompatDelegate.setDefaultNightMode(mode);
    }
}
