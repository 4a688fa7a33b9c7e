package ru.pelraro.contentapps.engine.adapters;

import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import ru.pelraro.contentapps.engine.beans.RubricBase;
import ru.pelraro.contentapps.engine.managers.SettingsManager;

/**
 * The rubrics the start screen loaded, in the user's order, with the ones the user hid. The order
 * and the hidden ids are kept in the settings ("id,id,..." under rubric_order, hidden ids under
 * rubric_hidden) by save(), and put back on the next setRubrics; rubrics new to the stored order
 * go at its end.
 */
public class RubricCache {

    private static final String KEY_ORDER = "rubric_order";
    private static final String KEY_HIDDEN = "rubric_hidden";
    private static final RubricCache INSTANCE = new RubricCache();

    private final List<RubricBase> rubrics = new ArrayList<>();
    private final Set<Long> hidden = new HashSet<>();

    public static RubricCache getInstance() {
        return INSTANCE;
    }

    public synchronized boolean isEmpty() {
        return rubrics.isEmpty();
    }

    public synchronized void setRubrics(List<RubricBase> list) {
        rubrics.clear();
        hidden.clear();
        if (list == null) {
            return;
        }
        final SharedPreferences prefs = SettingsManager.getContext() == null ? null : SettingsManager.getPrefs();
        final List<RubricBase> rest = new ArrayList<>(list);
        if (prefs != null) {
            for (String id : split(prefs.getString(KEY_ORDER, ""))) {
                for (RubricBase rubric : new ArrayList<>(rest)) {
                    if (rubric != null && String.valueOf(rubric.getId()).equals(id)) {
                        rubrics.add(rubric);
                        rest.remove(rubric);
                    }
                }
            }
            for (String id : split(prefs.getString(KEY_HIDDEN, ""))) {
                hidden.add(Long.valueOf(id));
            }
        }
        for (RubricBase rubric : rest) {
            if (rubric != null) {
                rubrics.add(rubric);
            }
        }
        // the sorting screen's boxes read each rubric's visible field
        for (RubricBase rubric : rubrics) {
            rubric.visible = !hidden.contains(rubric.getId());
        }
    }

    private static List<String> split(String value) {
        final List<String> parts = new ArrayList<>();
        if (!TextUtils.isEmpty(value)) {
            for (String part : value.split(",")) {
                if (!part.trim().isEmpty()) {
                    parts.add(part.trim());
                }
            }
        }
        return parts;
    }

    /** Stores the order and the hidden rubrics. */
    public synchronized void save() {
        if (SettingsManager.getContext() == null) {
            return;
        }
        final List<String> order = new ArrayList<>();
        for (RubricBase rubric : rubrics) {
            order.add(String.valueOf(rubric.getId()));
        }
        final List<String> hiddenIds = new ArrayList<>();
        for (Long id : hidden) {
            hiddenIds.add(String.valueOf(id));
        }
        SettingsManager.getPrefs().edit()
                .putString(KEY_ORDER, TextUtils.join(",", order))
                .putString(KEY_HIDDEN, TextUtils.join(",", hiddenIds))
                .apply();
    }

    public synchronized int getCount() {
        return rubrics.size();
    }

    public synchronized RubricBase get(int index) {
        return rubrics.get(index);
    }

    /** The rubrics shown, in order. */
    public synchronized List<RubricBase> getVisible() {
        final List<RubricBase> visible = new ArrayList<>();
        for (RubricBase rubric : rubrics) {
            if (!hidden.contains(rubric.getId())) {
                visible.add(rubric);
            }
        }
        return visible;
    }

    public synchronized int getVisibleCount() {
        return getVisible().size();
    }

    public synchronized boolean isVisible(long id) {
        return !hidden.contains(id);
    }

    public synchronized void setVisible(long id, boolean visible) {
        if (visible) {
            hidden.remove(id);
        } else {
            hidden.add(id);
        }
        for (RubricBase rubric : rubrics) {
            if (rubric.getId() == id) {
                rubric.visible = visible;
            }
        }
    }

    /** Moves the rubric at from to to; false when either is outside the list or they are equal. */
    public synchronized boolean move(int from, int to) {
        if (from == to || from < 0 || to < 0 || from >= rubrics.size() || to >= rubrics.size()) {
            return false;
        }
        final RubricBase rubric = rubrics.remove(from);
        rubrics.add(to, rubric);
        return true;
    }
}
