package ru.pelraro.contentapps.engine.adapters;

import java.util.ArrayList;
import java.util.List;

import ru.pelraro.contentapps.engine.adapter.RubricList;
import ru.pelraro.contentapps.engine.beans.RubricBase;

/**
 * The rubrics of the rubric pager in their order; every rubric of the list is shown (as in
 * RubricList: the list set is the one shown, RubricBase.visible is set nowhere). Until a list is
 * set, the rubrics the start screen loaded and the user keeps shown (RubricCache) are used, else
 * the rubric list the main screen built (RubricList). The saved mode is the pager's
 * last real position.
 */
public class SortedRubrics {

    private static final SortedRubrics INSTANCE = new SortedRubrics();

    private List<RubricBase> rubrics;
    private int savedMode;

    public static SortedRubrics getInstance() {
        return INSTANCE;
    }

    public synchronized void setRubrics(List<RubricBase> rubrics) {
        this.rubrics = rubrics == null ? null : new ArrayList<>(rubrics);
    }

    public synchronized List<RubricBase> getRubrics() {
        if (rubrics != null) {
            return rubrics;
        }
        if (!RubricCache.getInstance().isEmpty()) {
            return RubricCache.getInstance().getVisible();
        }
        return RubricList.instance != null ? RubricList.instance.getAll() : new ArrayList<RubricBase>();
    }

    private List<RubricBase> getVisible() {
        final List<RubricBase> visible = new ArrayList<>();
        for (RubricBase rubric : getRubrics()) {
            if (rubric != null) {
                visible.add(rubric);
            }
        }
        return visible;
    }

    public int getVisibleCount() {
        return getVisible().size();
    }

    /** The visible rubric at position, or null outside the visible ones. */
    public RubricBase getVisibleRubric(int position) {
        final List<RubricBase> visible = getVisible();
        return position >= 0 && position < visible.size() ? visible.get(position) : null;
    }

    /** Position of the rubric among the visible ones (as getVisibleRubric counts), or -1. */
    public int indexOf(RubricBase rubric) {
        return getVisible().indexOf(rubric);
    }

    /** The rubric with the id (shown or hidden), or null. */
    public RubricBase findRubric(long id) {
        for (RubricBase rubric : getRubrics()) {
            if (rubric != null && rubric.getId() == id) {
                return rubric;
            }
        }
        return null;
    }

    public synchronized void setSavedMode(int position) {
        savedMode = position;
    }

    public synchronized int getSavedMode() {
        return savedMode;
    }
}
