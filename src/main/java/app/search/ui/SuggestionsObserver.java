/*
 * Applies each emitted SearchResult to the screen: it shows either the suggestions list or the
 * error panel, and feeds a Result's rows to the adapter.
 */
package app.search.ui;

import android.widget.LinearLayout;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.auth.login3.TaskRunnable;
import kotlin.jvm.internal.Intrinsics;
import ru.pelraro.mailnews.R;
import ru.pelraro.search.searchwidget.ui.search.SearchActivity;

public final class SuggestionsObserver implements Observer<SearchResult> {
    public final SuggestionAdapter adapter;
    public final SearchActivity activity;
    public final RecyclerView suggestsList;

    public SuggestionsObserver(RecyclerView recyclerView, SearchActivity searchActivity, SuggestionAdapter suggestionAdapter) {
        this.suggestsList = recyclerView;
        this.activity = searchActivity;
        this.adapter = suggestionAdapter;
    }

    public final void onChanged(SearchResult result) {
        RecyclerView suggestsList = this.suggestsList;
        SearchActivity activity = this.activity;
        SuggestionAdapter adapter = this.adapter;
        int i = SearchActivity.defaultFlags;
        // A null activity or adapter fails here on each emission rather than at construction.
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(adapter, "$adapter");

        Intrinsics.checkNotNullExpressionValue(suggestsList, "suggestsList");
        // A null result, or any SearchResult kind other than Result and Error, leaves both the
        // list and the error panel hidden (8 is GONE, 0 is VISIBLE).
        boolean result2 = result instanceof SearchResult.Result;
        int i2 = result2 ? 0 : 8;
        suggestsList.setVisibility(i2);

        LinearLayout linearLayout = (LinearLayout) activity.findViewCached(R.id.search_error);
        Intrinsics.checkNotNullExpressionValue(linearLayout, "search_error");
        int i3 = (result instanceof SearchResult.Error) ? 0 : 8;
        linearLayout.setVisibility(i3);

        // Visibility is switched before the rows are submitted; an Error keeps the adapter's
        // previous list, only hidden.
        if (result2) {
            adapter.submitList(((SearchResult.Result) result).data, new TaskRunnable(suggestsList));
        }
    }
}
