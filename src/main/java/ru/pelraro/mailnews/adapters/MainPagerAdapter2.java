package ru.pelraro.mailnews.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import ru.pelraro.contentapps.engine.beans.RubricBase;
import ru.pelraro.contentapps.engine.fragment.RubricNewsFragment;
import ru.pelraro.contentapps.engine.pager.CircularPagerAdapter;
import ru.vellavio.mailnews.fragment.PictureOfDayFragment;
import ru.vellavio.mailnews.fragment.RubricFragment;

/**
 * Main's circular pager. Mode 0 (news): one page a visible rubric: -1 the picture of the day, -2
 * my feed, others the rubric's news.
 */
public class MainPagerAdapter2 extends CircularPagerAdapter {

    public MainPagerAdapter2(FragmentManager fm) {
        super(fm);
    }

    @Override
    protected Fragment createFragment(int mode, int realPosition) {
        // The other sections' pages (galleries, favourites, infographics, stories, search, weather,
        // currency: ru.vellavio.mailnews.fragments) are on the old support library's Fragment, so
        // no mode has its own page here yet; as MainPagerAdapter does for an unknown mode, the
        // news pages are shown.
        RubricBase rubric = getRubric(realPosition);
        if (rubric.getId() == RubricBase.MAIN_PAGE_ID) {
            return PictureOfDayFragment.newInstance();
        } else if (rubric.getId() == RubricBase.MY_FEED_PAGE_ID) {
            return RubricFragment.newInstance();
        }
        return RubricNewsFragment.newInstance(rubric);
    }
}
