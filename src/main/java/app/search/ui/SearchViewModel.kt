/*
 * Drives a search screen: it shows a now-searching list when the input is empty, fetches
 * suggestions for typed text, and turns submissions into values for the screen plus an analytics
 * event. Both loaders store their coroutine in the one searchJob, so starting either cancels the
 * other's unfinished request and only the latest result reaches state. Each loader starts a
 * delayed loading indicator, then cancels it and sets loadingState to false when it finishes.
 * Network work runs on the IO dispatcher, while state updates run in viewModelScope's coroutine.
 */
package app.search.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.livedata.PendingLiveData
import app.suggest.data.SuggestResponseParser
import app.widget7.SearchRepository
import analytics.SearchAnalyticsHandler
import analytics.WidgetAnalyticsHandler
import model.WidgetType
import search.SearchUrlBuilder
import superapp.bridge.ServiceFactory
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.LoggerRegistry
import org.json.JSONArray
import org.json.JSONObject

internal class SearchViewModel(
    private val fromNotification: Boolean,
    private val repository: SearchRepository,
    private val suggestionsUiMapper: ServiceFactory,
    @JvmField val searchAnalytics: SearchAnalyticsHandler,
    @JvmField val widgetAnalytics: WidgetAnalyticsHandler
) : ViewModel() {

    /**
     * Shared by loadNowSearching and loadSuggestionsForQuery; each cancels the previous job before
     * storing its own.
     */
    private var searchJob: Job? = null
    /**
     * Timer for showing the loading indicator; restarted by startLoadingIndicator and cancelled
     * when a load finishes.
     */
    private var loadingIndicatorJob: Job? = null

    /**
     * Set to true by submitSearch before the submission is published.
     */
    @JvmField var querySent = false
    @JvmField var nowSearchingLoaded = false

    @JvmField val state: MutableLiveData<SearchResult> = MutableLiveData()
    @JvmField val loadingState: MutableLiveData<Boolean> = MutableLiveData()
    @JvmField val querySubmissions: PendingLiveData<String> = PendingLiveData()

    @JvmField var lastQuery: String
    @JvmField var pendingQuery: String

    /**
     * Loading starts as soon as the view model is built, so the list can be ready before any
     * typing.
     */
    init {
        loadNowSearching()
        lastQuery = ""
        pendingQuery = ""
    }

    private fun startLoadingIndicator() {
        // Cancelling the earlier timer keeps only one pending indicator, so a stale timer cannot
        // turn the indicator on after a newer load has cleared it.
        loadingIndicatorJob?.cancel()
        loadingIndicatorJob = viewModelScope.launch(Dispatchers.Main) {
            // The indicator appears only if loading takes longer than this delay
            delay(250)
            loadingState.value = true
        }
    }

    fun loadNowSearching() {
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            startLoadingIndicator()
            runCatching {
                withContext(Dispatchers.IO) {
                    // Fetched once, then served from the repository cache
                    val cache = repository.cache
                    // The lambda runs only when history is null. For example, a response of
                    // [{"text":"a"},{"text":"b"}] yields ["a","b"], which is stored and returned.
                    cache.history ?: {
                        val repositoryConfig = repository.config
                        val settingsParams = repositoryConfig.settings
                        // If extra is not a SearchUrlBuilder, this cast throws, and runCatching
                        // turns the failure into the Error state.
                        val defaultBuilder = settingsParams.extra as SearchUrlBuilder
                        val nowSearchingUrl = defaultBuilder.mainSearchUrl.value as String
                        val nowSearchingResponseString = settingsParams.fetchStringValue(nowSearchingUrl)
                        val nowSearchingJsonResponse = JSONArray(nowSearchingResponseString)
                        val nowSearchings = (0 until nowSearchingJsonResponse.length()).map { idx ->
                            nowSearchingJsonResponse.getJSONObject(idx).getString("text")
                        }

                        // Storing the list means later calls return the cached list without
                        // fetching again.
                        cache.history = nowSearchings
                        nowSearchings
                    }()
                }
            }.onSuccess {
                val uiSuggestions: MutableList<SearchSuggestionUi> =
                    it.map { text ->
                        SimpleSearchSuggestionUi(
                            text,
                            emptyList(),
                            SimpleSearchSuggestionUi.QuickAnswer.SuggestionSource.INSTANCE,
                            true
                        )
                    }.toMutableList()
                // Putting the empty item at index 0 makes it come first, so ["a","b"] becomes
                // [Empty, a, b].
                uiSuggestions.add(0, EmptySearchSuggestionUi.INSTANCE)
                state.value = SearchResult.Result(uiSuggestions)
            }.onFailure { throwable ->
                if (throwable !is CancellationException) {
                    LoggerRegistry.loggers?.forEach {
                        it.error("SearchViewModel", "Error while loading now searching", throwable)
                    }
                    state.value = SearchResult.Error.INSTANCE
                }
            }

            loadingIndicatorJob?.cancel()
            loadingState.value = false
        }
    }

    fun loadSuggestionsForQuery(query: String) {
        // A blank query, such as only spaces, shows the now-searching list instead of requesting
        // suggestions.
        if (query.isNotBlank()) {
            searchJob?.cancel()
            searchJob = viewModelScope.launch {
                // Debounce typing before requesting suggestions
                delay(200)

                startLoadingIndicator()

                runCatching {
                    withContext(Dispatchers.IO) {
                        val repositoryConfig = repository.config
                        val defaultBuilder = repositoryConfig.settings.extra as SearchUrlBuilder
                        // appendQueryParameter percent-encodes the query before it is added as q.
                        val suggestUrl = (defaultBuilder.suggestUrl.value as android.net.Uri)
                            .buildUpon()
                            .appendQueryParameter("q", query)
                            .build().toString()
                        val suggestionsResponseString =
                            repositoryConfig.settings.fetchStringValue(suggestUrl)
                        SuggestResponseParser(repositoryConfig).b(
                            JSONObject(suggestionsResponseString)
                        ) as widget4.SearchSuggestions
                    }
                }.onSuccess { suggests ->
                    val simpleSuggestions: List<SimpleSearchSuggestionUi> =
                        suggests.simpleSuggestions.map {
                            // Both the suggestion text and the typed query go to the mapper. The
                            // result is not a plain-text flag, so false is passed.
                            SimpleSearchSuggestionUi(
                                it.text,
                                suggestionsUiMapper.findWordMatches(it.text, query),
                                suggestionsUiMapper.toQuickAnswer(it.richData),
                                false
                            )
                        }
                    val sitesSuggestions: List<SiteSearchSuggestionUi> =
                        suggests.sitesSuggestions.map {
                            SiteSearchSuggestionUi(
                                it.linkToNavigate,
                                it.linkToShow,
                                it.text
                            )
                        }
                    // The list is built in a fixed order: one grouped complete item, added only
                    // when there are completions, then site items, then simple items. For example,
                    // 2 completions, 1 site and 3 simple suggestions give 5 items.
                    val uiSuggestions: MutableList<SearchSuggestionUi> = ArrayList()

                    if (suggests.completesSuggestions.isNotEmpty())
                        uiSuggestions.add(CompleteSearchSuggestionUi(suggests.completesSuggestions))

                    uiSuggestions.addAll(sitesSuggestions)
                    uiSuggestions.addAll(simpleSuggestions)

                    state.value = SearchResult.Result(uiSuggestions)
                }.onFailure { throwable ->
                    if (throwable !is CancellationException) {
                        LoggerRegistry.loggers?.forEach {
                            it.error("SearchViewModel", "Error while loading suggests", throwable)
                        }
                        state.value = SearchResult.Error.INSTANCE
                    }
                }

                // This runs on success and on failure alike, so the indicator never stays on after
                // a load.
                loadingIndicatorJob?.cancel()
                loadingState.value = false
            }
        } else {
            loadNowSearching()
        }
    }

    fun sendFormSearch(
        query: String,
        querySentType: SearchAnalyticsHandler.QuerySentType
    ) {
        // The URL depends on fromNotification and gets target=form. This means querySubmissions
        // receives a full URL string here, not the raw text.
        val searchUrlBuilder = repository.searchUrlBuilder
        val search = searchUrlBuilder.appendQuery(
            searchUrlBuilder.buildUri(fromNotification),
            query
        ).appendQueryParameter("target", "form").build().toString()
        submitSearch(search, querySentType)
    }


    fun submitSearch(
        query: String?,
        querySentType: SearchAnalyticsHandler.QuerySentType
    ) {
        // The flag is set before the event is logged and the value is published, so observers of
        // querySubmissions already see querySent as true.
        querySent = true
        searchAnalytics.logEvent(
            "Query_Sent",
            kotlin.Pair("Action", querySentType.analyticsValue()),
            getWidgetType().toAnalyticsParam()
        )
        querySubmissions.value = query
    }

    /**
     * Chooses the analytics widget type from how the screen was opened: NOTIFICATION when
     * fromNotification is true, otherwise LAUNCHER.
     */
    fun getWidgetType() =
        if (fromNotification) WidgetType.NOTIFICATION else WidgetType.LAUNCHER
}
