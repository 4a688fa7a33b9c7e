// Stand-in for AndroidX AppCompatDelegate's night mode setter (recovered name nightmode.NightModeSwitcher).
package nightmode;

import androidx.appcompat.app.AppCompatDelegate;

public final class NightModeSwitcher {
    private NightModeSwitcher() {
    }

    public static void setNightMode(int mode) {
        AppCompatDelegate.setDefaultNightMode(mode);
    }
}
