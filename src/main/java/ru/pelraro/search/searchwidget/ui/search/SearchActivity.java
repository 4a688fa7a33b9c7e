/*
 * Search screen of the widget: it builds a SearchViewModel from the dependency component held in
 * WidgetHolder, wires the suggestion list, buttons and input field to it, and logs analytics for
 * opening, typing, clearing, clicking and closing. Text changes flow from the EditText's watcher
 * into the view model, which tracks lastQuery and pendingQuery and loads suggestions; its state,
 * querySubmissions and loadingState LiveData feed results back through observers. Views are looked
 * up through findViewCached, which memoises findViewById. onStop logs whether a query was sent and
 * resets that flag, so each visit is reported once.
 */
package ru.pelraro.search.searchwidget.ui.search;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import analytics.SearchAnalyticsHandler;
import analytics.WidgetAnalyticsHandler;
import model.WidgetType;

import androidx.appcompat.app.AppCompatActivity;

import superapp.bridge.ServiceFactory;

import app.widget.di.WidgetComponent;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Pair;

import ui.input.EditorActionHandler;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import app.widget7.SearchRepository;

import ru.pelraro.mailnews.R;

import app.search.ui.SearchClickListener;
import app.search.ui.SearchObserver;
import app.search.ui.SearchSuggestionUi;
import app.search.ui.SearchViewModel;
import app.search.ui.SearchViewModelFactory;
import app.search.ui.SimpleSearchSuggestionUi;
import app.search.ui.SiteSearchSuggestionUi;
import app.search.ui.SuggestionAdapter;
import app.search.ui.SuggestionsObserver;

import widget4.SearchSuggestions;

import app.auth.login3.TaskRunnable;

import analytics7.AnalyticsLogger;

import app.widget5.WidgetHolder;

import kotlin.text.StringsKt;

public final class SearchActivity extends AppCompatActivity {
    public final static int defaultFlags = 0;

    public SearchViewModel viewModel;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.searchwidget_activity_search);

        // WidgetHolder.component must be set before this activity starts; checkNotNull throws if
        // it is still null.
        final WidgetComponent data = WidgetHolder.component;

        Intrinsics.checkNotNull(data);
        // A missing extra counts as coming from a notification, since the default is true.
        boolean fromNotif = getIntent().getBooleanExtra("extra_is_from_notif", true);
        final SearchRepository repo = (SearchRepository) data.searchRepositoryLazy.getValue();
        final ServiceFactory historyRequest = new ServiceFactory(21);
        final WidgetAnalyticsHandler analyticsLogger = data.getUpdater();
        final SearchAnalyticsHandler searchAnalyticsHelper = (SearchAnalyticsHandler) data.searchAnalyticsHandlerLazy.getValue();

        final SearchViewModelFactory factory = new SearchViewModelFactory(fromNotif, repo, historyRequest, analyticsLogger, searchAnalyticsHelper);

        // ViewModelProvider keeps the same SearchViewModel across configuration changes, so this
        // factory's arguments are used only when the model is first created.
        viewModel = new ViewModelProvider(this, factory)
                .get(SearchViewModel.class);

        // Only on a fresh launch, not when the activity is recreated, so each opening is logged
        // once.
        if (savedInstanceState == null) {
            viewModel.widgetAnalytics.logEvent("Search_Action", viewModel.getWidgetType().toAnalyticsParam());
            viewModel.searchAnalytics.logEvent("Screen_Opened", viewModel.getWidgetType().toAnalyticsParam());
        }

        viewModel.querySubmissions.observe(this, new SearchObserver(this, 0));

        final SuggestionAdapter.OnSuggestionClickListener listener = new SuggestionAdapter.OnSuggestionClickListener() {
            @Override
            public void onSuggestionClick(final SearchSuggestionUi item) {
                final SearchViewModel viewModel = SearchActivity.this.viewModel;

                if (item instanceof SimpleSearchSuggestionUi) {
                    final SimpleSearchSuggestionUi clickedItem = (SimpleSearchSuggestionUi) item;
                    // A simple suggestion submits its own text as a form search, tagged TREND or
                    // SUGGEST by its isTrend flag.
                    final SearchAnalyticsHandler.QuerySentType querySentType = clickedItem.isTrend ? SearchAnalyticsHandler.QuerySentType.TREND : SearchAnalyticsHandler.QuerySentType.SUGGEST;

                    viewModel.searchAnalytics.logClick(SearchAnalyticsHandler.ClickType.FULL, viewModel.getWidgetType());
                    viewModel.sendFormSearch(clickedItem.text, querySentType);
                } else if (item instanceof SiteSearchSuggestionUi) {
                    viewModel.searchAnalytics.logClick(SearchAnalyticsHandler.ClickType.LINK, viewModel.getWidgetType());
                    viewModel.submitSearch(((SiteSearchSuggestionUi) item).linkToNavigate, SearchAnalyticsHandler.QuerySentType.LINK);
                }
            }

            @Override
            public void onCompleteClick(final SearchSuggestions.CompleteSuggestion item) {
                final SearchViewModel viewModel = SearchActivity.this.viewModel;

                // Completing a word replaces the field's text and then puts the cursor at its end,
                // which in turn fires the text watcher below.
                viewModel.searchAnalytics.logClick(SearchAnalyticsHandler.ClickType.WORD, viewModel.getWidgetType());
                ((EditText) findViewCached(R.id.search_view)).setText(item.textToInsert);
                ((EditText) findViewCached(R.id.search_view)).setSelection(item.textToInsert.length());
            }
        };
        final SuggestionAdapter searchAdapter = new SuggestionAdapter(listener);
        final RecyclerView      viewSuggests  = (RecyclerView) findViewCached(R.id.search_suggests);
        viewSuggests.setAdapter(searchAdapter);
        // Each new suggestions state is pushed to the list's adapter through this observer.
        viewModel.state.observe(this, new SuggestionsObserver(viewSuggests, this, searchAdapter));

        ((AppCompatImageView) findViewCached(R.id.search_delete)).setOnClickListener(new SearchClickListener(this, 0));
        ((TextView) findViewCached(R.id.search_refresh)).setOnClickListener(new SearchClickListener(this, 1));
        ((TextView) findViewCached(R.id.search_go)).setOnClickListener(new SearchClickListener(this, 2));

        ((EditText) findViewCached(R.id.search_view)).addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
                {
                    final View searchDelete = (AppCompatImageView) findViewCached(R.id.search_delete);
                    Intrinsics.checkNotNullExpressionValue(searchDelete, "search_delete");
                    // The delete button is shown only while there is text
                    searchDelete.setVisibility((s == null || s.length() == 0) ^ true ? View.VISIBLE : View.GONE);
                }
                if (s != null) {
                    {
                        final String query = s.toString();

                        final SearchViewModel viewModel = SearchActivity.this.viewModel;
                        // Started and Cleared fire only on transitions, comparing with lastQuery
                        // from the previous change: typing 'a' into an empty field logs Started,
                        // deleting back to empty logs Cleared, and edits in between log nothing.
                        if (query.length() > 0 && viewModel.lastQuery.length() == 0) {
                            viewModel.searchAnalytics.logEvent("Query_Enter_Started", viewModel.getWidgetType().toAnalyticsParam());
                        } else if (query.length() == 0 && viewModel.lastQuery.length() > 0) {
                            {
                                final AnalyticsLogger searchAnalytics       = viewModel.searchAnalytics;
                                // A true nowSearchingLoaded reports the clear as Button, otherwise
                                // Keyboard; the flag is reset after logging so it applies to one
                                // clear only.
                                final boolean              nowSearchingLoaded = viewModel.nowSearchingLoaded;
                                final WidgetType           widgetType         = viewModel.getWidgetType();
                                Objects.requireNonNull(searchAnalytics);
                                Intrinsics.checkNotNullParameter(widgetType, "widgetType");
                                searchAnalytics.logEvent("Query_Enter_Cleared", new Pair<>("Action", nowSearchingLoaded ? "Button" : "Keyboard"), widgetType.toAnalyticsParam());
                            }
                            viewModel.nowSearchingLoaded = false;
                        }
                        // lastQuery keeps the untrimmed text so the next change can detect the
                        // empty and non-empty transitions.
                        viewModel.lastQuery = query;
                    }

                    {
                        // Suggestions use the trimmed text and reload only when it differs from
                        // pendingQuery, so typing 'cat' then 'cat ' triggers no second load.
                        final String trimmedQuery = StringsKt.trim(s.toString()).toString();

                        final SearchViewModel viewModel = SearchActivity.this.viewModel;
                        if (!Intrinsics.areEqual(trimmedQuery, viewModel.pendingQuery)) {
                            viewModel.pendingQuery = trimmedQuery;
                            viewModel.loadSuggestionsForQuery(trimmedQuery);
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(final Editable s) {
            }

            @Override
            public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
            }
        });
        ((EditText) findViewCached(R.id.search_view)).setOnEditorActionListener(new EditorActionHandler(this));

        viewModel.loadingState.observe(this, new SearchObserver(this, 1));
    }

    @Override
    public void onStop() {
        super.onStop();
        final SearchViewModel viewModel = this.viewModel;
        final AnalyticsLogger  searchAnalytics = viewModel.searchAnalytics;
        final boolean               querySent      = viewModel.querySent;
        final WidgetType            widgetType     = viewModel.getWidgetType();
        Objects.requireNonNull(searchAnalytics);
        Intrinsics.checkNotNullParameter(widgetType, "widgetType");
        searchAnalytics.logEvent("Screen_Closed", new Pair<>("Action", querySent ? "Query" : "Cancel"), widgetType.toAnalyticsParam());
        // Resetting the flag makes the next stop log Cancel unless another query is sent in
        // between.
        viewModel.querySent = false;
    }

    /**
     * Views keyed by id, filled lazily by findViewCached for the life of the activity.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    public View findViewCached(int id) {
        Map<Integer, View> cache = viewCache;
        View v = cache.get(id);
        // Ids with no view are not cached, so each such lookup calls findViewById again and
        // returns null.
        if (v == null) {
            v = findViewById(id);
            if (v != null) {
                cache.put(id, v);
            } else {
                v = null;
            }
        }
        return v;
    }

    @Override
    public void onResume() {
        // Focus is requested on every resume, before the posted task runs on a later pass of the
        // main thread.
        super.onResume();
        ((EditText) findViewCached(R.id.search_view)).requestFocus();
        ((EditText) findViewCached(R.id.search_view)).post(new TaskRunnable(this));
    }
}
