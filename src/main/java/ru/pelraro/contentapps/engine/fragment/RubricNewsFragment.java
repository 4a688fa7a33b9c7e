/*
 * Shows one rubric's news from the local database as a list of titles, newest first, on the
 * pull-to-refresh list its base class makes. A pull, reloadContent and the base class's
 * onPageActivated all lead to loadFirstPage, which reads the database and sets a new adapter each
 * time.
 */
package ru.pelraro.contentapps.engine.fragment;

import android.os.Bundle;
import android.widget.ArrayAdapter;

import java.util.ArrayList;
import java.util.List;

import ru.pelraro.contentapps.engine.beans.NewsBloc;
import ru.pelraro.contentapps.engine.beans.RubricBase;
import ru.vellavio.mailnews.db.DatabaseManager;

/**
 * A page of the main screen's pager: the news of one rubric kept in the local database, newest
 * first, shown by title. A pull or reloadContent reads them again.
 */
public class RubricNewsFragment extends PullRefreshFragment {
    public static final String ARG_RUBRIC_ID = "rubric_id";

    public static RubricNewsFragment newInstance(RubricBase rubric) {
        return withRubric(new RubricNewsFragment(), rubric);
    }

    protected static <T extends RubricNewsFragment> T withRubric(T fragment, RubricBase rubric) {
        Bundle args = new Bundle();
        // A null rubric is stored as id 0, and getRubricId also answers 0 when there are no
        // arguments, so both cases query rubric 0.
        args.putLong(ARG_RUBRIC_ID, rubric == null ? 0 : rubric.getId());
        fragment.setArguments(args);
        return fragment;
    }

    public long getRubricId() {
        return getArguments() == null ? 0 : getArguments().getLong(ARG_RUBRIC_ID);
    }

    public void reloadContent() {
        loadFirstPage();
    }

    @Override
    public void onRefresh() {
        loadFirstPage();
    }

    @Override
    public void loadFirstPage() {
        // The load is wrapped in start and end calls; the end call stops the pull indicator, even
        // when the query fails.
        onPrimaryChanged(true, -1);
        List<String> titles = new ArrayList<String>();
        try {
            // Runs on the calling thread: rows whose "rubricid" equals this page's id, ordered by
            // "pubdate" descending.
            List<NewsBloc> news = DatabaseManager.getInstanceDatabaseManager().getNewsBlocDao()
                    .queryBuilder().orderBy("pubdate", false).where().eq("rubricid", getRubricId()).query();
            for (NewsBloc bloc : news) {
                titles.add(bloc.getTitle());
            }
        } catch (Exception e) {
            // no database yet: an empty page
        }
        // Without an activity no adapter is set and the list keeps its old rows.
        if (getActivity() != null) {
            setAdapter2(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, titles));
        }
        onPrimaryChanged(false, -1);
    }

    @Override
    public String getUpdateKey() {
        // For example, rubric 12 gives "rubric_12".
        return "rubric_" + getRubricId();
    }
}
