package ru.pelraro.mailnews.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import ru.pelraro.contentapps.engine.adapter.RubricList;
import ru.pelraro.contentapps.engine.beans.RubricBase;
import ru.pelraro.contentapps.engine.constants.Strings;
import ru.pelraro.contentapps.engine.fragment.FavoriteFragment;
import ru.pelraro.contentapps.engine.fragment.RubricNewsFragment;
import ru.pelraro.contentapps.engine.pager.CircularPagerAdapter;
import ru.vellavio.mailnews.fragment.PictureOfDayFragment;
import ru.vellavio.mailnews.fragment.RubricFragment;
import ru.vellavio.mailnews.fragments.CurrencyFragment;
import ru.vellavio.mailnews.fragments.CurrencyNewsFragment;
import ru.vellavio.mailnews.fragments.GalleriesFragment;
import ru.vellavio.mailnews.fragments.InfographicsFragment;
import ru.vellavio.mailnews.fragments.SearchFragment;
import ru.vellavio.mailnews.fragments.StoryBlocFragment;
import ru.vellavio.mailnews.fragments.WeatherFragment;

/**
 * Main's circular pager. Mode 0 (news): one page a visible rubric: -1 the picture of the day, -2
 * my feed, others the rubric's news. The other modes Main sets are the sections of
 * ru.vellavio.mailnews.fragments, one page each (currency: rates and its news), but for the
 * favourites, the engine's list of what Main's article and gallery screens save; mode 7
 * (video) has no page of its own and shows the news pages.
 */
public class MainPagerAdapter2 extends CircularPagerAdapter {

    public MainPagerAdapter2(FragmentManager fm) {
        super(fm);
    }

    @Override
    protected Fragment createFragment(int mode, int realPosition) {
        switch (mode) {
        case 1: return GalleriesFragment.newInstance(mode, getExtras());
        case 2: return FavoriteFragment.newInstance();
        case 3: return InfographicsFragment.newInstance(mode, getExtras());
        case 4: return StoryBlocFragment.newInstance(mode, getExtras());
        case 5: return SearchFragment.newInstance(mode, getExtras());
        case 20: return WeatherFragment.newInstance(mode, getExtras());
        case 21: return realPosition == 0 ? CurrencyFragment.newInstance(mode, getExtras())
                : CurrencyNewsFragment.newInstance(mode, getExtras());
        }
        RubricBase rubric = getRubric(realPosition);
        if (rubric.getId() == RubricBase.MAIN_PAGE_ID) {
            return PictureOfDayFragment.newInstance();
        } else if (rubric.getId() == RubricBase.MY_FEED_PAGE_ID) {
            return RubricFragment.newInstance();
        }
        return RubricNewsFragment.newInstance(rubric);
    }

    /**
     * A section has one page, the currency two; video counts the visible rubrics. The count is set
     * with the notify, since Main sets the currency mode and its first page before notifying.
     */
    @Override
    public void notifyDataSetChanged() {
        int mode = getMode();
        if (mode != 0) {
            getPagerHelper().setCount(mode == 21 ? Strings.CURRENCY_INDICATOR_TITLES.length
                    : mode == 7 ? RubricList.instance.getVisibleCount() : 1);
        }
        super.notifyDataSetChanged();
    }
}
