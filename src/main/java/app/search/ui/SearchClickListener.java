/*
 * One click handler class serves three buttons of the search screen, choosing its action from the
 * integer fixed at construction. Every action goes through the activity's view model and either
 * clears the query field or passes the view model's pending query to it.
 */
package app.search.ui;

import android.view.View;
import android.widget.EditText;

import analytics.SearchAnalyticsHandler;
import kotlin.jvm.internal.Intrinsics;
import ru.pelraro.mailnews.R;
import ru.pelraro.search.searchwidget.ui.search.SearchActivity;

public final class SearchClickListener implements View.OnClickListener {
    public final int clickAction;
    public final SearchActivity activity;

    /**
     * clickAction is not range-checked; any value besides 0 and 1, such as 2 or -1, falls into the
     * submit branch.
     */
    public SearchClickListener(SearchActivity activity, int clickAction) {
        this.clickAction = clickAction;
        this.activity = activity;
    }

    // 0: clear the query, 1: reload suggestions, otherwise: submit the search
    public void onClick(View it) {
        switch (this.clickAction) {
            case 0:
                SearchActivity this$0 = this.activity;
                int i = SearchActivity.defaultFlags;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                SearchViewModel searchViewModel = this$0.viewModel;
                if (searchViewModel != null) {
                    // The flag is set before the field is cleared, so it already holds when the
                    // clearing edit reaches the field's text-change listeners.
                    searchViewModel.nowSearchingLoaded = true;
                    ((EditText) this$0.findViewCached(R.id.search_view)).getText().clear();
                    return;
                }
                // A view model not yet assigned raises UninitializedPropertyAccessException here;
                // the throw that follows is never reached.
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            case 1:
                SearchActivity this$02 = this.activity;
                int i2 = SearchActivity.defaultFlags;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                SearchViewModel searchViewModel2 = this$02.viewModel;
                if (searchViewModel2 != null) {
                    searchViewModel2.loadSuggestionsForQuery(searchViewModel2.pendingQuery);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            default:
                SearchActivity this$03 = this.activity;
                int i3 = SearchActivity.defaultFlags;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                SearchViewModel searchViewModel3 = this$03.viewModel;
                if (searchViewModel3 != null) {
                    // The pending query is submitted tagged with the TEXT query type, whichever
                    // button was pressed.
                    searchViewModel3.sendFormSearch(searchViewModel3.pendingQuery, SearchAnalyticsHandler.QuerySentType.TEXT);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
        }
    }
}
