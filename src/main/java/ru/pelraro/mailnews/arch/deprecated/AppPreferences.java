package ru.pelraro.mailnews.arch.deprecated;

import android.content.Context;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

import ru.pelraro.mailnews.arch.deprecated.beans.NotificationNews;

import gen.app.res.ui.ViewUtils;
import ru.pelraro.contentapps.engine.managers.SettingsManager;
import ru.pelraro.mailnews.arch.MailNewsApplication;

/**
 * App-wide flags of the older screens, kept in the engine's SettingsManager preferences
 * (initialised by the Application). The "what's new" flag holds the value last set: the sidebar
 * clears it once the dialog is shown and sets it again while the remote switch is off.
 */
public class AppPreferences {

    private static final AppPreferences INSTANCE = new AppPreferences();

    private static final String KEY_WHATS_NEW = "whats_new_should_show";
    private static final String KEY_COMMENTS_EXPANDED = "comments_expanded";

    private static final String KEY_CACHE_LOCKED = "cache_locked";
    private static final String KEY_NOTIFICATION_NEWS = "notification_news";
    private static final String KEY_THEME_MODE = "theme_mode";

    public static AppPreferences getInstance() {
        return INSTANCE;
    }

    /**
     * The Application's first call, before init: the flags of the older versions already stand in the
     * engine's preferences under the keys above, so there is nothing left to move.
     */
    public static void migrate() {
    }

    /**
     * The Application's start-up call: opens the preferences these flags are kept in.
     */
    public void init(Context context) {
        SettingsManager.getInstance().init(context);
    }

    /** True once init has opened the preferences. */
    public boolean isInitialized() {
        return SettingsManager.getInstance().ready;
    }

    /** Reads the values the settings keep in memory (the images switch) again; before init, nothing. */
    public void reload() {
        if (SettingsManager.getContext() != null) {
            SettingsManager.getInstance().init(SettingsManager.getContext());
        }
    }

    public boolean shouldShowWhatsNew() {
        return SettingsManager.getPrefs().getBoolean(KEY_WHATS_NEW, true);
    }

    public void setWhatsNewShown(boolean shouldShow) {
        SettingsManager.getPrefs().edit().putBoolean(KEY_WHATS_NEW, shouldShow).apply();
    }

    /**
     * Kept with the other flags; the Application clears it at each start.
     */
    public void setCacheLocked(boolean locked) {
        SettingsManager.getPrefs().edit().putBoolean(KEY_CACHE_LOCKED, locked).apply();
    }

    /** The settings' "clear cache": the news kept in the preferences (the pushed ones) go, and the cache is unlocked. */
    public void resetCache() {
        SettingsManager.getPrefs().edit().remove(KEY_NOTIFICATION_NEWS).putBoolean(KEY_CACHE_LOCKED, false).apply();
    }

    /** Whether a comment row shows its text or only the "show" switch; the row's switch sets it. */
    public boolean isCommentsExpanded() {
        return SettingsManager.getPrefs().getBoolean(KEY_COMMENTS_EXPANDED, true);
    }

    public void setCommentsExpanded(boolean expanded) {
        SettingsManager.getPrefs().edit().putBoolean(KEY_COMMENTS_EXPANDED, expanded).apply();
    }

    /**
     * The stored news notifications (the notifications screen's list), kept as the serialized
     * list; empty when none was saved or the stored value cannot be read.
     */
    @SuppressWarnings("unchecked")
    public List<NotificationNews> getNotificationNews() {
        final String stored = SettingsManager.getPrefs().getString(KEY_NOTIFICATION_NEWS, null);
        if (stored == null) {
            return new ArrayList<>();
        }
        try (ObjectInputStream in = new ObjectInputStream(
                new ByteArrayInputStream(Base64.decode(stored, Base64.NO_WRAP)))) {
            return new ArrayList<>((List<NotificationNews>) in.readObject());
        } catch (IOException | ClassNotFoundException | IllegalArgumentException e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    public void saveNews(List<NotificationNews> news) {
        final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(new ArrayList<>(news));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        SettingsManager.getPrefs().edit()
                .putString(KEY_NOTIFICATION_NEWS, Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP))
                .apply();
    }

    /** The theme index (0 day, 1 night, as ViewUtils counts) stored for the open screens. */
    public int getThemeMode() {
        return SettingsManager.getPrefs().getInt(KEY_THEME_MODE, 0);
    }

    public void setThemeMode(int themeMode) {
        SettingsManager.getPrefs().edit().putInt(KEY_THEME_MODE, themeMode).apply();
    }

    /** True when the night-mode setting now picks another theme than the stored theme mode. */
    public boolean isThemeChanged() {
        final Context context = SettingsManager.getContext();
        return getThemeMode() != ViewUtils.getThemeIndex(
                ((MailNewsApplication) context.getApplicationContext()).getComponent().getPreferencesService());
    }

    /** The number of items a list page asks for (the search's page size): 20 unless stored otherwise. */
    public int getPageSize() {
        return SettingsManager.getPrefs().getInt("page_size", 20);
    }

    private static final String KEY_PAGER_POSITION = "pager_position";

    /** The older main screen's pager page to open on; 0 (the first page) until one is stored. */
    public int getPagerPosition() {
        return SettingsManager.getPrefs() == null ? 0 : SettingsManager.getPrefs().getInt(KEY_PAGER_POSITION, 0);
    }

    public void setPagerPosition(int position) {
        SettingsManager.getPrefs().edit().putInt(KEY_PAGER_POSITION, position).apply();
    }

    private static final String KEY_SILENT_FROM = "silent_from";
    private static final String KEY_SILENT_TO = "silent_to";

    /** The silent period's start and end hours (0-23); 23 to 7 until set. */
    public int[] getSilentPeriod() {
        return new int[]{SettingsManager.getPrefs().getInt(KEY_SILENT_FROM, 23),
                SettingsManager.getPrefs().getInt(KEY_SILENT_TO, 7)};
    }

    public void setSilentPeriod(int fromHours, int toHours) {
        SettingsManager.getPrefs().edit().putInt(KEY_SILENT_FROM, fromHours).putInt(KEY_SILENT_TO, toHours).apply();
    }
}
