package ru.pelraro.mailnews.arch.database;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.annotation.Nullable;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import ru.pelraro.contentapps.engine.managers.SettingsManager;
import ru.pelraro.mailnews.arch.models.Rubric;
import ru.pelraro.mailnews.arch.models.RubricParcelable;
import ru.pelraro.mailnews.arch.storage.SupportDatabase;

/**
 * The store the settings screens, the favourites and the engine's lists ask the component for.
 * Rubrics are those of the SupportDatabase (Rubric and RubricParcelable share their JSON names);
 * a widget's rubrics are kept as JSON per widget id in this store's preferences file; read marks
 * are the engine's (SettingsManager); favourites are read from the engine's favourites database.
 * Cached pages are only kept valid by their ETags, so clearing a content cache drops the ETags and
 * the next load fetches the pages again.
 */
public class DatabaseService {
    static final String FILE = "database_service";
    static final String KEY_WIDGET_RUBRICS = "widget_rubrics_";
    static final String KEY_NEWS_PAGE = "news_page_";
    static final String KEY_NEWS_PAGES_TOTAL = "news_pages_total_";
    static final String FAVORITES_DB = "favorites.db";

    private final Context context;
    private final SupportDatabase supportDatabase;
    private final SharedPreferences preferences;
    private final ObjectMapper mapper = new ObjectMapper()
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

    public DatabaseService(Context context, SupportDatabase supportDatabase) {
        this.context = context.getApplicationContext();
        this.supportDatabase = supportDatabase;
        this.preferences = context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public List<Rubric> getParentRubrics() {
        return toRubrics(supportDatabase.getRubrics());
    }

    /** The rubric or sub-rubric with this id, or null. */
    @Nullable
    public Rubric getRubric(long id) {
        RubricParcelable rubric = supportDatabase.getRubricById(id);
        return rubric == null ? null : mapper.convertValue(rubric, Rubric.class);
    }

    public void saveRubrics(List<Rubric> rubrics) {
        supportDatabase.saveRubrics(mapper.convertValue(rubrics, new TypeReference<List<RubricParcelable>>() { }));
    }

    /** The rubrics saved for this widget, empty when none were saved or they can't be read. */
    public List<Rubric> getAppWidgetRubrics(int widgetId) {
        String json = preferences.getString(KEY_WIDGET_RUBRICS + widgetId, null);
        try {
            return json == null ? new ArrayList<>() : new ArrayList<>(mapper.readValue(json, new TypeReference<List<Rubric>>() { }));
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }

    public void saveAppWidgetRubrics(List<Rubric> rubrics, int widgetId) {
        try {
            preferences.edit().putString(KEY_WIDGET_RUBRICS + widgetId, mapper.writeValueAsString(rubrics)).apply();
        } catch (Exception e) {
            preferences.edit().remove(KEY_WIDGET_RUBRICS + widgetId).apply();
        }
    }

    /** Read marks are kept by news id for every type. */
    public boolean isNewsRead(long newsId, int newsType) {
        return SettingsManager.getInstance().isNewsRead(newsId);
    }

    public boolean isRead(long itemId, int itemType) {
        return isNewsRead(itemId, itemType);
    }

    /** Whether the engine's favourites database holds this news with this item type. */
    public boolean isFavorite(long newsId, int newsType) {
        File file = context.getDatabasePath(FAVORITES_DB);
        if (!file.exists()) {
            return false;
        }
        SQLiteDatabase db = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY);
        try (Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM favbloc WHERE newsid = ? AND itemtype = ?",
                new String[]{String.valueOf(newsId), String.valueOf(newsType)})) {
            return cursor.moveToFirst() && cursor.getLong(0) != 0;
        } finally {
            db.close();
        }
    }

    public void clearRubrics() {
        supportDatabase.clearRubrics();
    }

    public void clearRubricCache() {
        clearRubrics();
    }

    public void clearNewsCache() {
        supportDatabase.clearEtags();
        SharedPreferences.Editor editor = preferences.edit();
        for (String key : preferences.getAll().keySet()) {
            if (key.startsWith(KEY_NEWS_PAGE) || key.startsWith(KEY_NEWS_PAGES_TOTAL)) {
                editor.remove(key);
            }
        }
        editor.apply();
    }

    /** A stored page (from 1) of a rubric's news as JSON, or null. */
    @Nullable
    public String getNewsPage(long rubricId, int page) {
        return preferences.getString(KEY_NEWS_PAGE + rubricId + "_" + page, null);
    }

    /** How many pages the server has for the rubric, as last stored; 0 when unknown. */
    public int getNewsPagesTotal(long rubricId) {
        return preferences.getInt(KEY_NEWS_PAGES_TOTAL + rubricId, 0);
    }

    public void saveNewsPage(long rubricId, int page, int pagesTotal, String json) {
        preferences.edit()
                .putString(KEY_NEWS_PAGE + rubricId + "_" + page, json)
                .putInt(KEY_NEWS_PAGES_TOTAL + rubricId, pagesTotal)
                .apply();
    }

    public void clearArticleCache() {
        supportDatabase.clearEtags();
    }

    public void clearGalleryCache() {
        supportDatabase.clearEtags();
    }

    public void clearArticles() {
        supportDatabase.clearEtags();
    }

    public void clearFeeds() {
        supportDatabase.clearEtags();
    }

    public void clearTags() {
        supportDatabase.clearEtags();
    }

    private List<Rubric> toRubrics(List<RubricParcelable> rubrics) {
        return mapper.convertValue(rubrics, new TypeReference<List<Rubric>>() { });
    }

    public void deleteAppWidgetRubrics(int widgetId) {
        preferences.edit().remove(KEY_WIDGET_RUBRICS + widgetId).apply();
    }
}
