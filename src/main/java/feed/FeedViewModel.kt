/*
 * Drives one rubric's news feed screen. It fetches a page from RubricsModule's cache on the IO
 * dispatcher, maps it to NewsItem rows with NewsItemBuilder and publishes FeedUpdate values.
 * mutableState is combined with the viewed-items flow from the DAO, so a change to either re-runs
 * ViewedItemsCombiner before observers see state. Methods read the current list back from
 * state.value and write the edited list to mutableState. loadFeedForRubric runs first from init;
 * removeItemById and setLoadingState change nothing until a Result is shown.
 */
package feed

import app.entity.ViewedItemEntity
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import analytics2.ActionType
import analytics2.ArticleAnalytics
import analytics2.ElementType
import analytics2.GalleryCloseAnalytics
import analytics2.OpenFrom
import ru.pelraro.mailnews.data.model.NewsData
import app.repository.ArticleDao
import app.repository.ViewedItemsFlow
import app.livedata.PendingLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.LoggerRegistry as Logs
import app.migrate.NewsNavigator
import mainpage.MainPageState
import rubrics.MainPageLoader
import rubrics.RubricsModule
import timing.Ticket

/**
 * ViewModel для ленты новостей.
 */
class FeedViewModel(
    @JvmField val rubricId: Long,
    @JvmField val rubricKey: String,
    private val repository: RubricsModule,
    private val itemMapper: NewsItemBuilder,
    @JvmField val analyticsTracker: GalleryCloseAnalytics,
    @JvmField val trackingSource: ArticleAnalytics,
    @JvmField val linkOpener: NewsNavigator,
    private val rubricSource: ArticleDao
) : ViewModel() {
    /**
     * Job of the latest load. loadFeedForRubric cancels it before starting a new one, and
     * loadNextPage overwrites it with its own job.
     */
    @JvmField var loadJob: Job? = null

    /**
     * Set only by mapNextPage from each page's hasNextPage. It starts true, so paging is allowed
     * before any next page has arrived.
     */
    @JvmField var canLoadMore = true
    /**
     * Starts as Loading, so the first combined value shows a loader until the init load finishes.
     */
    private val mutableState = MutableStateFlow<FeedUpdate>(FeedUpdate.Loading.INSTANCE)
    /**
     * Fires Unit only when a refresh fails while rows are already shown, which is the Update
     * branch in loadFeedForRubric.
     */
    private val _events: PendingLiveData<Unit> = PendingLiveData()
    /**
     * Its expiresAt is set to the current time when a next-page load fails.
     */
    @JvmField val loadThrottle = Ticket(5, 3000L, 0L)

    /**
     * Состояние ленты новостей.
     */
    @JvmField val state: LiveData<FeedUpdate> = mutableState
        .combine(ViewedItemsFlow(rubricSource.dao.getAll()), ViewedItemsCombiner(null) as suspend (FeedUpdate, mainpage.ViewedItemsData) -> FeedUpdate)
        .asLiveData()

    /**
     * События, связанные с сетевыми запросами.
     */
    @JvmField val events: LiveData<Unit> = _events

    /**
     * Слушатель событий информеров.
     */
    @JvmField val itemClickListener: InformersViewHolder.InformersClickListener =
        object : InformersViewHolder.InformersClickListener {
            // Each handler logs a CLICK with its own element type and then opens the item's link
            // through NewsNavigator. This handler and onInformerDetails both open currency.link
            // and differ only in the element they log.
            override fun onCurrencyClicked(currency: NewsItem.Informers.Currency) {
                analyticsTracker.logEvent(ActionType.CLICK.value, ElementType.INFORMER_EUR.toParam())
                linkOpener.openWebPage(currency.link)
            }

            override fun onInformerDetails(currency: NewsItem.Informers.Currency) {
                analyticsTracker.logEvent(ActionType.CLICK.value, ElementType.INFORMER_USD.toParam())
                linkOpener.openWebPage(currency.link)
            }

            override fun onInformerSelected(weather: NewsItem.Informers.Weather) {
                analyticsTracker.logEvent(ActionType.CLICK.value, ElementType.INFORMER_WEATHER.toParam())
                linkOpener.openWebPage(weather.url)
            }
        }

    /**
     * Starting the load here moves state from Loading to Result or Idle without any call from the
     * screen.
     */
    init {
        loadFeedForRubric()
    }

    /** Pull to refresh: the rubric's feed is loaded again. */
    fun refresh() {
        loadFeedForRubric()
    }

    /** A news row's click: the article opens in the app's web view. */
    fun openNews(news: NewsData) {
        linkOpener.openNewsItem(news, OpenFrom.FEED, null)
    }

    /** A photo gallery's click: the gallery is stored as viewed (the feed then shows it so). */
    suspend fun markGalleryViewed(id: Long) {
        // Suspends, so the caller must be inside a coroutine.
        rubricSource.markViewed(id, ViewedItemEntity.ViewedItemType.PHOTO_GALLERY)
    }

    /**
     * Удаляет рекламный баннер с указанной позицией контента.
     */
    fun removeItemById(contentPosition: Int) {
        // Only a shown Result is edited. During Loading, Update or Idle the call does nothing.
        val state = state.value as? FeedUpdate.Result ?: return
        // Takes the first banner whose contentPosition matches. With banners at contentPosition 3
        // and 7, passing 7 removes only the second. If none match, find gives null, remove(null)
        // changes nothing, and an equal list is still emitted.
        val adsBannerItem = state.items.find { it is NewsItem.AdsBanner && it.contentPosition == contentPosition }
        val newItems = state.items.toMutableList()

        newItems.remove(adsBannerItem)
        mutableState.value = FeedUpdate.Result(newItems)
    }

    /**
     * Загружает ленту для указанной рубрики.
     */
    fun loadFeedForRubric() {
        val state = state.value
        // A list that is already shown becomes Update, so its rows stay visible during the
        // refresh. With nothing shown yet, the full Loading state is used.
        mutableState.value = if (state is FeedUpdate.Result) {
            FeedUpdate.Update(state.items)
        } else {
            FeedUpdate.Loading.INSTANCE
        }
        // Cancelling first means only the newest load can write state. An older job stopped
        // mid-fetch ends at ensureActive.
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            val result: Result<MainPageState> = runCatching {
                withContext(Dispatchers.IO) {
                    // -2 loads the main page through MainPageLoader and -3 loads photo galleries.
                    // Any other id, such as 5, calls getMainPageForRubric(5).
                    when (rubricId) {
                        // main rubric
                        -2L -> coroutineScope(MainPageLoader(repository))
                        -3L -> repository.cache.getPhotoGalleries()
                        else -> repository.cache.getMainPageForRubric(rubricId)
                    }
                }
            }
            // runCatching also catches CancellationException, so this check keeps a cancelled job
            // from handling its cancellation as a load error.
            ensureActive()

            val throwable = result.exceptionOrNull()
            if (throwable != null) {
                Logs.loggers?.forEach { loggers ->
                    loggers.error(TAG, "Error loading main page", throwable)
                }
                // A failed first load leaves Idle. A failed refresh restores the shown rows as
                // Result and fires events. The inner type check only provides the smart cast
                // needed to read items.
                if (this@FeedViewModel.state.value !is FeedUpdate.Update) {
                    mutableState.value = FeedUpdate.Idle.INSTANCE
                } else {
                    val oldState = this@FeedViewModel.state.value
                    if (oldState is FeedUpdate.Update) {
                        this@FeedViewModel.mutableState.value = FeedUpdate.Result(oldState.items)
                    }
                    _events.setValue(Unit)
                }
            } else {
                val newsPage = result.getOrNull()
                if (newsPage != null) {
                    // res picks the mapping from the page's subtype.
                    val items = res(newsPage)
                    mutableState.value = FeedUpdate.Result(items)
                }
            }
        }
    }

    /**
     * Устанавливает состояние загрузки.
     *
     * @param isLoading Состояние загрузки.
     * @param isEmpty Пустое состояние.
     */
    fun setLoadingState(isLoading: Boolean, isEmpty: Boolean) {
        val state = state.value as? FeedUpdate.Result ?: return
        val newItems = state.items.toMutableList()

        // add appends at the end without checking for an existing row, so two calls with true give
        // two Loading rows, while remove drops only the first equal one.
        if (isLoading) {
            newItems.add(NewsItem.Loading.INSTANCE)
        } else {
            newItems.remove(NewsItem.Loading.INSTANCE)
        }

        // Empty follows the same rules. For example, (false, true) after a failed page swaps the
        // trailing Loading row for Empty.
        if (isEmpty) {
            newItems.add(NewsItem.Empty.INSTANCE)
        } else {
            newItems.remove(NewsItem.Empty.INSTANCE)
        }
        mutableState.value = FeedUpdate.Result(newItems)
    }

    /**
     * Загружает следующую страницу новостей.
     */
    fun loadNextPage() {
        // Appends the Loading row before the fetch. This does not cancel the running loadJob.
        setLoadingState(true, false)
        loadJob = viewModelScope.launch {
            val result: Result<MainPageState> = runCatching {
                withContext(Dispatchers.IO) {
                    // The main rubric has no paging, so -2 throws and takes the error path below.
                    when (rubricId) {
                        -2L -> throw IllegalStateException("Paging not supported for main rubric")
                        -3L -> repository.cache.getPhotoGalleriesNextPage()
                        else -> repository.cache.getRubricNewsNextPage(rubricId)
                    }
                }
            }
            // Same cancellation check as in loadFeedForRubric.
            ensureActive()

            val throwable = result.exceptionOrNull()
            if (throwable != null) {
                Logs.loggers?.forEach { loggers ->
                    loggers.error(TAG, "Error loading next rubric news page", throwable)
                }
                loadThrottle.expiresAt = System.currentTimeMillis()
                // Replaces the trailing Loading row with the Empty row.
                setLoadingState(false, true)
            }

            // After a failure getOrNull is null, so this block runs only on success. It replaces
            // the whole list with mapNextPage's output.
            val newsPage = result.getOrNull()
            if (newsPage != null) {
                val items = mapNextPage(newsPage)
                mutableState.value = FeedUpdate.Result(items)
            }
        }
    }

    /**
     * Преобразует новостную страницу в список элементов.
     *
     * @param newsPage Новостная страница.
     * @return Список элементов.
     */
    private suspend fun res(newsPage: MainPageState): List<NewsItem> {
        return withContext(Dispatchers.IO) {
            when (newsPage) {
                is MainPageState.Main -> {
                    // Each mapping object is run as the block of coroutineScope, which returns its
                    // list.
                    coroutineScope(MapNewsMainPage(itemMapper, newsPage))
                }
                is MainPageState.Rubric -> {
                    coroutineScope(MapNewsRubricMainPage(itemMapper, newsPage))
                }
                is MainPageState.PhotoGallery -> {
                    // Resets the builder's counter to 0 before the gallery list is built.
                    itemMapper.positionCounter = 0
                    itemMapper.toPhotoGalleries(newsPage.items)
                }
                is MainPageState.RubricPage -> {
                    // The shown rows, or null unless a Result is shown, are handed to
                    // TypeCallsItem together with the new page.
                    val viewedItems = (state.value as? FeedUpdate.Result)?.items
                    coroutineScope(TypeCallsItem(viewedItems, itemMapper, newsPage))
                }
            }
        }
    }

    /**
     * Преобразует новостную страницу в список элементов.
     *
     * @param newsPage Новостная страница.
     * @return Список элементов.
     */
    private suspend fun mapNextPage(newsPage: MainPageState): List<NewsItem> {
        return withContext(Dispatchers.IO) {
            // Mapping matches res except that each paged branch first copies hasNextPage into
            // canLoadMore, and Main is rejected by throwing.
            when (newsPage) {
                is MainPageState.Main -> throw IllegalStateException("Paging not supported for main rubric")
                is MainPageState.Rubric -> {
                    canLoadMore = newsPage.hasNextPage
                    coroutineScope(MapNewsRubricMainPage(itemMapper, newsPage))
                }
                is MainPageState.RubricPage -> {
                    canLoadMore = newsPage.hasNextPage
                    val viewedItems = (state.value as? FeedUpdate.Result)?.items
                    coroutineScope(TypeCallsItem(viewedItems, itemMapper, newsPage))
                }
                is MainPageState.PhotoGallery -> {
                    canLoadMore = newsPage.hasNextPage
                    itemMapper.positionCounter = 0
                    itemMapper.toPhotoGalleries(newsPage.items)
                }
            }
        }
    }

    /**
     * Companion-объект для константного тега, который используется в логах.
     */
    companion object {
        /**
         * Tag for the error entries both load methods write to every registered logger.
         */
        const val TAG: String = "FeedViewModel"
    }
}
