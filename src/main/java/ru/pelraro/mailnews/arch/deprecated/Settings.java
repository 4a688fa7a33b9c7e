package ru.pelraro.mailnews.arch.deprecated;

import java.util.ArrayList;
import java.util.List;

import ru.pelraro.contentapps.engine.managers.SettingsManager;
import ru.pelraro.mailnews.arch.deprecated.beans.NotificationItem;
import ru.pelraro.mailnews.arch.deprecated.beans.NotificationNews;

/**
 * The settings the older engine services keep beside DisplaySettings, in the engine's
 * preferences: the ads settings the server sent last (null when the last request failed).
 */
public class Settings {

    private static final Settings INSTANCE = new Settings();

    public static Settings getInstance() {
        return INSTANCE;
    }

    public void setAdsSettings(String adsSettings) {
        SettingsManager.getPrefs().edit().putString("ads_settings", adsSettings).apply();
    }

    /**
     * The pushed news the older push listener keeps: the stored list the notifications screen
     * shows (AppPreferences' notification news), each read into an item of the creator. The
     * time an item was stored is the stored news' date.
     */
    public ArrayList<NotificationItem> getNotifications(NotificationItem.Creator creator) {
        ArrayList<NotificationItem> items = new ArrayList<>();
        for (NotificationNews news : AppPreferences.getInstance().getNotificationNews()) {
            NotificationItem item = creator.create();
            item.setId(news.getNewsId());
            item.setTitle(news.getTitle());
            item.setImage(news.getImage());
            item.setRubricName(news.getRubricName());
            item.setPubDate(news.getPubDate());
            item.setStoreDate(news.getDate());
            items.add(item);
        }
        return items;
    }

    /** Stores the listener's items as the notifications screen's list, replacing it. */
    public void saveNotifications(List<NotificationItem> items) {
        List<NotificationNews> stored = new ArrayList<>();
        for (NotificationItem item : items) {
            NotificationNews news = new NotificationNews();
            news.setNewsId(item.getId());
            news.setTitle(item.getTitle());
            news.setImage(item.getImage());
            news.setRubricName(item.getRubricName());
            news.setPubDate(item.getPubDate());
            news.setDate(item.getStoreDate());
            stored.add(news);
        }
        AppPreferences.getInstance().saveNews(stored);
    }

    /**
     * Whether the user removed this notification. A dismissed or removed notification leaves the
     * stored list itself (NotificationActionHandler), so no item read from it was removed.
     */
    public boolean isNotificationDeleted(long id) {
        return false;
    }
}
