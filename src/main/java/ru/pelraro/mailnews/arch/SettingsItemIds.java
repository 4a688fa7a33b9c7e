package ru.pelraro.mailnews.arch;

/**
 * The view ids of the settings row layout; each one is the R.id of the same name.
 */
public final class SettingsItemIds {

    private SettingsItemIds() {
    }

    public static final int settingsItem_title = R.id.settingsItem_title;
    public static final int settingsItem_sub = R.id.settingsItem_sub;
    public static final int settingsItem_checkBox = R.id.settingsItem_checkBox;
    public static final int settingsItem_switch = R.id.settingsItem_switch;
}
