/*
 * Every rubric query decodes the whole stored JSON list afresh, so callers never share objects
 * with each other or with storage, and changes reach storage only through saveRubrics or
 * clearRubrics. getRubrics and saveRubrics share the instance lock, while the other readers call
 * getRubrics without holding it. Writes use apply, which updates memory at once, so a read right
 * after a save sees the saved value.
 */
package ru.pelraro.mailnews.arch.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import ru.pelraro.mailnews.arch.models.AdHolidayParcelable;
import ru.pelraro.mailnews.arch.models.RubricParcelable;
import ru.pelraro.mailnews.arch.utils.Constants;

/**
 * The rubrics and the holiday ad of the engine's database manager, kept as JSON in their own
 * preferences file (the component hands it out). Rubrics are saved by id: a saved rubric replaces
 * the stored one with its id, the others stay. The ETags of loaded pages live in a file of their
 * own, which clearEtags empties.
 */
public class SupportDatabase {
    static final String FILE = "support_database";
    /**
     * A separate file lets clearEtags wipe it whole with clear() without touching the rubrics or
     * the ad.
     */
    static final String ETAGS_FILE = "support_database_etags";
    static final String KEY_RUBRICS = "rubrics";
    static final String KEY_AD_HOLIDAY = "ad_holiday";

    private final SharedPreferences preferences;
    private final SharedPreferences etags;
    private final ObjectMapper mapper = new ObjectMapper()
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

    public SupportDatabase(Context context) {
        this.preferences = context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
        this.etags = context.getSharedPreferences(ETAGS_FILE, Context.MODE_PRIVATE);
    }

    /** The stored rubrics in stored order, as a new list; empty when none were saved or can't be read. */
    public synchronized List<RubricParcelable> getRubrics() {
        String json = preferences.getString(KEY_RUBRICS, null);
        if (json == null) {
            return new ArrayList<>();
        }
        try {
            List<RubricParcelable> list = mapper.readValue(json, new TypeReference<List<RubricParcelable>>() { });
            return list == null ? new ArrayList<>() : list;
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }

    /**
     * Same result as getRubrics, since each call already decodes a new list.
     */
    public List<RubricParcelable> getRubricsCopy() {
        return getRubrics();
    }

    /** A top-level rubric or a sub-rubric with this id, or null. */
    public RubricParcelable getRubricById(long id) {
        // Searches two levels only, in stored order, each rubric before its own sub-rubrics: with
        // stored [A, B], a sub-rubric of A with id 5 is returned before a top-level B with id 5.
        for (RubricParcelable rubric : getRubrics()) {
            // The Long is unboxed against the primitive, so values are compared; the null check
            // guards the unboxing.
            if (rubric.getId() != null && rubric.getId() == id) {
                return rubric;
            }
            if (rubric.getSubRubrics() != null) {
                for (RubricParcelable sub : rubric.getSubRubrics()) {
                    if (sub.getId() != null && sub.getId() == id) {
                        return sub;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Merges into the stored list: each incoming rubric replaces the first stored one with an
     * equal id in place, else it is appended. Example: stored [1, 2] and incoming [2', 3] give [1,
     * 2', 3]. Two incoming rubrics with id 3 leave only the later one, an incoming rubric with a
     * null id is always appended, and a replaced rubric brings its own sub-rubrics. The argument
     * must not be null.
     */
    public synchronized void saveRubrics(List<RubricParcelable> rubrics) {
        List<RubricParcelable> stored = getRubrics();
        for (RubricParcelable rubric : rubrics) {
            boolean replaced = false;
            for (int i = 0; i < stored.size() && !replaced; i++) {
                if (stored.get(i).getId() != null && stored.get(i).getId().equals(rubric.getId())) {
                    stored.set(i, rubric);
                    replaced = true;
                }
            }
            if (!replaced) {
                stored.add(rubric);
            }
        }
        try {
            // The whole merged list is written back as one JSON string.
            preferences.edit().putString(KEY_RUBRICS, mapper.writeValueAsString(stored)).apply();
        } catch (Exception e) {
            // When serializing fails, all stored rubrics are removed rather than kept.
            preferences.edit().remove(KEY_RUBRICS).apply();
        }
    }

    /**
     * Only top-level rubrics are checked, and a null flag counts as not subscribed; a subscribed
     * rubric with a null id puts null in the set.
     */
    public Set<Long> getSubscribedRubricsIds() {
        Set<Long> ids = new HashSet<>();
        for (RubricParcelable rubric : getRubrics()) {
            if (Boolean.TRUE.equals(rubric.getSubscribed())) {
                ids.add(rubric.getId());
            }
        }
        return ids;
    }

    /** The first rubricsCount visible rubrics by number, for the widget. */
    public List<RubricParcelable> getWidgetRubrics(int rubricsCount) {
        List<RubricParcelable> visible = new ArrayList<>();
        for (RubricParcelable rubric : getRubrics()) {
            // Only an explicit false hides a rubric; null counts as visible.
            if (!Boolean.FALSE.equals(rubric.getVisibility())) {
                visible.add(rubric);
            }
        }
        // The sort works on the filtered copy, so stored order is untouched.
        Collections.sort(visible, Constants.RubricComparator.comparator);
        // The sublist is copied so the result holds no view of the longer list. Example: 7 visible
        // and a count of 5 give the first 5; 3 visible and a count of 5 give all 3. A negative
        // count makes subList throw.
        return visible.size() > rubricsCount ? new ArrayList<>(visible.subList(0, rubricsCount)) : visible;
    }

    public AdHolidayParcelable getAdHoliday() {
        String json = preferences.getString(KEY_AD_HOLIDAY, null);
        try {
            // Null when nothing is stored or the JSON can't be read.
            return json == null ? null : mapper.readValue(json, AdHolidayParcelable.class);
        } catch (Exception e) {
            return null;
        }
    }

    public void saveAdHoliday(AdHolidayParcelable adHoliday) {
        try {
            // Saving null writes the JSON literal null, which getAdHoliday reads back as null.
            preferences.edit().putString(KEY_AD_HOLIDAY, mapper.writeValueAsString(adHoliday)).apply();
        } catch (Exception e) {
            // A failed serialization removes the old ad rather than leaving a stale one.
            clearAdHoliday();
        }
    }

    public void clearRubrics() {
        preferences.edit().remove(KEY_RUBRICS).apply();
    }

    public void clearAdHoliday() {
        preferences.edit().remove(KEY_AD_HOLIDAY).apply();
    }

    public void clearEtags() {
        // Empties only the ETag file; the rubrics and the ad stay.
        etags.edit().clear().apply();
    }
}
