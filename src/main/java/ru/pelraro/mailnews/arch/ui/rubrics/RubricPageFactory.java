package ru.pelraro.mailnews.arch.ui.rubrics;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import io.reactivex.disposables.CompositeDisposable;
import ru.pelraro.contentapps.engine.adapters.AbstractListAdapter;
import ru.pelraro.contentapps.engine.adapters.RubricPageAdapter;
import ru.pelraro.contentapps.engine.fragment.GalleriesBlockFragment;
import ru.pelraro.contentapps.engine.fragment.MainPage;
import ru.pelraro.contentapps.engine.fragment.RubricsPageFragment;
import ru.pelraro.contentapps.engine.fragment.StoriesBlockFragment;
import ru.pelraro.mailnews.arch.models.Rubric;
import ru.pelraro.mailnews.arch.models.RubricParcelable;

/**
 * The page of one rubric by its id: the galleries rubric gets the galleries list, the main page
 * ("Картина дня") its blocks list, the stories rubric ("Актуальные сюжеты") the story list, any other rubric
 * its news list (RubricPage: the rubric is the page's own parent, so the page shows the rubric with
 * its sub-rubrics' news).
 */
public final class RubricPageFactory {

    private RubricPageFactory() {
    }

    public static Fragment create(long rubricId) {
        if (Rubric.GALLERY.getId() == rubricId) {
            return GalleriesBlockFragment.newInstance();
        }
        if (Rubric.MAIN_PAGE.getId() == rubricId) {
            return MainPage.newInstance(RubricParcelable.MAIN_PAGE);
        }
        if (RubricParcelable.STORY.getId() == rubricId) {
            return StoriesBlockFragment.newInstance(null);
        }
        return RubricPage.newInstance(rubricId);
    }

    /** A rubric's news list on the rubric page adapter. */
    public static class RubricPage extends RubricsPageFragment {

        public static RubricPage newInstance(long rubricId) {
            final Rubric rubric = Rubric.builder()
                    .current(-1)
                    .feedEnabled(0)
                    .id(rubricId)
                    .name("")
                    .number(-1)
                    .parentId(rubricId)
                    .subRubrics(new ArrayList<>())
                    .subscribed(false)
                    .visibility(true)
                    .build();
            final RubricPage page = new RubricPage();
            page.setArguments(page.createArguments(rubric, false));
            return page;
        }

        @Override
        public AbstractListAdapter createAdapter(CompositeDisposable disposables) {
            return new RubricPageAdapter(getActivity(), getParentId(), getRubricId());
        }
    }
}
