package ru.pelraro.contentapps.engine.adapter;

import java.util.ArrayList;
import java.util.List;

import ru.pelraro.contentapps.engine.beans.RubricBase;

/**
 * The rubrics of the older main screen, built once a process (a new list becomes {@link #instance}; a city change
 * drops it). The pager shows the list's rubrics in order (the list given is the one shown: the screen builds it from
 * the stored rubrics plus the feed and main page); the current index is the pager's.
 */
public class RubricList {
    public static RubricList instance;

    private final ArrayList<RubricBase> rubrics;
    private int currentIndex;

    public RubricList(ArrayList<RubricBase> rubrics) {
        this.rubrics = rubrics == null ? new ArrayList<RubricBase>() : rubrics;
        instance = this;
    }

    public List<RubricBase> getAll() {
        return rubrics;
    }

    /** The rubrics shown, in order. */
    public List<RubricBase> getVisible() {
        List<RubricBase> visible = new ArrayList<RubricBase>();
        for (RubricBase rubric : rubrics) {
            if (rubric != null) {
                visible.add(rubric);
            }
        }
        return visible;
    }

    /** The rubric's place among the visible ones (by id), or -1 when it is not shown. */
    public int indexOfVisible(RubricBase rubric) {
        if (rubric == null) {
            return -1;
        }
        List<RubricBase> visible = getVisible();
        for (int i = 0; i < visible.size(); i++) {
            if (visible.get(i).getId() == rubric.getId()) {
                return i;
            }
        }
        return -1;
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
    }

    /** The list of the rubrics the user keeps shown (RubricCache), when the screen built none. */
    public RubricList() {
        this(new ArrayList<RubricBase>(ru.pelraro.contentapps.engine.adapters.RubricCache.getInstance().getVisible()));
    }

    public int getVisibleCount() {
        return getVisible().size();
    }

    public RubricBase getVisibleRubric(int position) {
        return getVisible().get(position);
    }
}
