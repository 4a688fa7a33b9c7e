/*
 * Sets a screen's orientation from two stored settings each time inject runs. Release does
 * nothing, since the host keeps no reference to the screen.
 */
package ru.pelraro.mailnews.arch.ui.activities.delegates;

import android.content.pm.ActivityInfo;

import ru.pelraro.mailnews.arch.settings.SharedPreferencesService;

/**
 * Gives a screen its orientation: free where rotation is supported and landscape is enabled,
 * portrait otherwise.
 */
public class SettingsHost implements Injector<SettingsHost.SettingsHostListener> {

    public interface SettingsHostListener {
        void setOrientation(int orientation);
    }

    private final SharedPreferencesService preferences;

    public SettingsHost(SharedPreferencesService preferences) {
        this.preferences = preferences;
    }

    @Override
    public void inject(SettingsHostListener listener) {
        // Both settings must be true for a free orientation; for example, rotation supported but
        // landscape off gives portrait.
        listener.setOrientation(preferences.isRotationSupported() && preferences.isLandscapeEnabled()
                ? ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public void release(SettingsHostListener listener) {
    }
}
