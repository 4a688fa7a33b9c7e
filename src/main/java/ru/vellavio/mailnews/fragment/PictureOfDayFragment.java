/*
 * The main rubric's news page: newInstance binds a new fragment to RubricBase.getMain() through
 * withRubric.
 */
package ru.vellavio.mailnews.fragment;

import ru.pelraro.contentapps.engine.beans.RubricBase;
import ru.pelraro.contentapps.engine.fragment.RubricNewsFragment;

/** The main screen's "Картина дня" page (RubricBase.getMain()). */
public class PictureOfDayFragment extends RubricNewsFragment {

    public static PictureOfDayFragment newInstance() {
        return withRubric(new PictureOfDayFragment(), RubricBase.getMain());
    }
}
