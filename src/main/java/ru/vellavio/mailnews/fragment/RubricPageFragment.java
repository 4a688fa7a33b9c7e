package ru.vellavio.mailnews.fragment;

import android.os.Bundle;

import ru.pelraro.contentapps.engine.adapter.SubRubricAdapter;
import ru.pelraro.contentapps.engine.beans.RubricBase;
import ru.pelraro.contentapps.engine.fragment.RubricNewsFragment;
import ru.vellavio.mailnews.db.DatabaseManager;

/**
 * One rubric's news on its own screen (RubricPageStandAloneActivity). A stored rubric with
 * sub-rubrics also gives the title spinner's adapter: the rubric, then its sub-rubrics.
 */
public class RubricPageFragment extends RubricNewsFragment {

    private SubRubricAdapter subRubricAdapter;

    public static RubricPageFragment newInstance(RubricBase rubric) {
        return withRubric(new RubricPageFragment(), rubric);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RubricBase rubric = DatabaseManager.getInstanceDatabaseManager().getRubricBase(getRubricId());
        if (rubric != null && rubric.hasSubRubric()) {
            subRubricAdapter = new SubRubricAdapter(getActivity(), rubric);
        }
    }

    /** null for a rubric without sub-rubrics. */
    public SubRubricAdapter getSubRubricAdapter() {
        return subRubricAdapter;
    }
}
