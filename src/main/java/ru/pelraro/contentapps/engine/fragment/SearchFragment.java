package ru.pelraro.contentapps.engine.fragment;

import android.content.Context;

import java.util.ArrayList;

import ru.pelraro.contentapps.engine.ResourceIds;
import ru.pelraro.contentapps.engine.beans.RubricBase;

/** The main screen's search section (pager mode 5). */
public final class SearchFragment {
    private SearchFragment() {
    }

    /**
     * The rubric the search section's title shows: id ResourceIds.sideBar_search_all (the id
     * MainBase.initTitleBar recognises as search), named by the "search all" string, no sub-rubrics.
     */
    public static RubricBase createSearchRubric(Context context) {
        RubricBase rubric = new RubricBase();
        rubric.setId(ResourceIds.sideBar_search_all);
        rubric.setIdParent(0);
        rubric.setName(context.getString(ResourceIds.sideBar_search_all));
        rubric.setSubRubrics(new ArrayList<RubricBase>(0));
        return rubric;
    }
}
