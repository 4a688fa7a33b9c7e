package app.picker;

import android.content.DialogInterface;

import app.theme.ThemeRepository;

import nightmode.NightModeSwitcher;

import prefs.PreferenceStore;

/**
 * The settings' theme picker: the picked theme is stored, applied at once and the picker closes.
 */
public final class ThemeChoiceListener implements DialogInterface.OnClickListener {
    public final PreferenceStore store;

    public ThemeChoiceListener(PreferenceStore store) {
        this.store = store;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ThemeRepository.Theme theme = ThemeRepository.Theme.values()[which];
        store.setThemeMode(theme);
        NightModeSwitcher.setNightMode(theme.getNightMode());
        dialog.dismiss();
    }
}
