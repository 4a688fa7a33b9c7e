package ru.vellavio.mailnews.fragment;

import ru.pelraro.contentapps.engine.beans.RubricBase;
import ru.pelraro.contentapps.engine.fragment.RubricNewsFragment;

/** The main screen's "Моя лента" page (RubricBase.getMyFeed(), pager page 0). */
public class RubricFragment extends RubricNewsFragment {

    public static RubricFragment newInstance() {
        return withRubric(new RubricFragment(), RubricBase.getMyFeed());
    }
}
