package ru.pelraro.contentapps.engine.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import ru.pelraro.contentapps.engine.R;
import ru.pelraro.mailnews.arch.models.Rubric;
import ru.pelraro.mailnews.arch.ui.rubrics.RubricPageFactory;

/**
 * The main screen's content: one page a rubric (made by RubricPageFactory), swiped in a pager.
 * The activity gives the rubrics (updateRubrics) and picks one (selectRubric); a rubric picked
 * before the pages exist is shown once they do. The start time the screen was opened at is kept
 * in the arguments for the page-shown analytics.
 */
public class MainBlocksFragment extends Fragment {

    public static final String EXTRA_START_TIME = "ru.pelraro.mailnews.analytics.EXTRA_START_TIME";

    private final List<Rubric> rubrics = new ArrayList<>();
    private ViewPager pager;
    private Pages pages;
    private Long pendingRubricId;

    public static MainBlocksFragment newInstance(long startTime) {
        final MainBlocksFragment fragment = new MainBlocksFragment();
        final Bundle args = new Bundle();
        args.putLong(EXTRA_START_TIME, startTime);
        fragment.setArguments(args);
        return fragment;
    }

    public long getStartTime() {
        return getArguments() != null ? getArguments().getLong(EXTRA_START_TIME, -1L) : -1L;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        pager = new ViewPager(inflater.getContext());
        pager.setId(R.id.pager);
        pages = new Pages(getChildFragmentManager());
        pager.setAdapter(pages);
        showPending();
        return pager;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        pager = null;
        pages = null;
    }

    public ArrayList<Rubric> getCurrentRubrics() {
        return new ArrayList<>(rubrics);
    }

    public void updateRubrics(List<Rubric> newRubrics) {
        rubrics.clear();
        if (newRubrics != null) {
            rubrics.addAll(newRubrics);
        }
        if (pages != null) {
            pages.notifyDataSetChanged();
        }
        showPending();
    }

    /** Shows the rubric's page (when its rubric is among the pages; otherwise once it is). */
    public void selectRubric(Rubric rubric) {
        if (rubric == null) {
            return;
        }
        pendingRubricId = rubric.getId();
        showPending();
    }

    /** The activity's current rubric changed: its page is shown and its name is the screen's title. */
    public void onRubricChanged(Activity activity, Rubric rubric) {
        selectRubric(rubric);
        if (activity != null && rubric != null && rubric.getName() != null) {
            activity.setTitle(rubric.getName());
        }
    }

    /** The page index of a rubric id, -1 when no page has it. */
    public int indexOf(long rubricId) {
        for (int i = 0; i < rubrics.size(); i++) {
            if (rubrics.get(i).getId() == rubricId) {
                return i;
            }
        }
        return -1;
    }

    private void showPending() {
        if (pager == null || pendingRubricId == null) {
            return;
        }
        final int index = indexOf(pendingRubricId);
        if (index >= 0) {
            pager.setCurrentItem(index, false);
            pendingRubricId = null;
        }
    }

    private final class Pages extends FragmentStatePagerAdapter {

        private Object shown;

        Pages(FragmentManager fm) {
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return RubricPageFactory.create(rubrics.get(position).getId());
        }

        @Override
        public int getCount() {
            return rubrics.size();
        }

        /** The page shown is the one visible to the user, which loads its list (the others are not). */
        @Override
        public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            super.setPrimaryItem(container, position, object);
            if (object != shown) {
                if (shown instanceof AbstractListFragment) {
                    ((AbstractListFragment) shown).onSetInvisible();
                }
                if (object instanceof AbstractListFragment) {
                    ((AbstractListFragment) object).onBlockVisible();
                }
                shown = object;
            }
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return rubrics.get(position).getName();
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            return POSITION_NONE;
        }
    }
}
