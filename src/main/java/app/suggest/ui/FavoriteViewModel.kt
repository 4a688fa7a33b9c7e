package app.suggest.ui

import analytics2.GalleryCloseAnalytics
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.livedata.PendingLiveData
import app.migrate.NewsNavigator
import feed.NewsItem
import kotlinx.coroutines.launch
import logging.LoggerRegistry
import rubrics.FavoriteInteractor

/**
 * State of the favorites screen. The list the adapter shows is [items] itself (handed over in
 * LoadResult.Success), so in-place changes are announced through [listChanges]. LoadResult.Empty
 * is shown while the list loads (shimmer) and LoadResult.Loading once it holds no favorites.
 */
internal class FavoriteViewModel(
    @JvmField val favoriteInteractor: FavoriteInteractor,
    @JvmField val navigator: NewsNavigator,
    @JvmField val analytics: GalleryCloseAnalytics,
) : ViewModel() {

    /** The favorites shown, in display order. */
    @JvmField val items: MutableList<NewsItem.NewsArticle> = mutableListOf()

    /** The favorites removed by the last deletion, which RestoreFavorites puts back. */
    @JvmField val favorites: MutableList<NewsItem.NewsArticle> = mutableListOf()

    @JvmField var selectMode: Boolean = false
    var isSelectionMode: Boolean
        get() = selectMode
        set(value) {
            selectMode = value
        }

    @JvmField val state = MutableLiveData<LoadResult>()
    @JvmField val isLoading = MutableLiveData(false)
    @JvmField val progress: LiveData<Boolean> = isLoading
    @JvmField val listChanges = PendingLiveData<ListChange>()
    @JvmField val errorEvent = PendingLiveData<Unit>()
    @JvmField val openNewsError: LiveData<Unit> = errorEvent
    @JvmField val deleteError = PendingLiveData<Unit>()
    @JvmField val deleteNewsError: LiveData<Unit> = deleteError
    @JvmField val deleteEnabled = MutableLiveData(false)
    @JvmField val deletedCount = PendingLiveData<Int>()

    /** A gallery (type 1) to open by its id. */
    @JvmField val openArticle = PendingLiveData<Long>()

    @JvmField var openJob: bt.f1_2? = null
    @JvmField var deleteJob: bt.f1_2? = null

    fun loadFavorites() {
        if (items.isEmpty()) {
            state.value = LoadResult.Empty.INSTANCE
        }
        viewModelScope.launch {
            runCatching {
                favoriteInteractor.getAllLocalFavorite()
            }.onFailure {
                val message = "Error while loading favorites; ex = ${it.stackTraceToString()}"
                LoggerRegistry.loggers?.forEach { logger -> logger.error("FavoriteViewModel", message, null) }
                state.value = LoadResult.Failure.INSTANCE
            }.onSuccess { loaded ->
                items.clear()
                items.addAll(loaded.map {
                    it.copy(viewState = if (selectMode) SelectionMode.UNSELECTED else SelectionMode.COMMON)
                })
                if (items.isEmpty()) {
                    selectMode = false
                    state.value = LoadResult.Loading.INSTANCE
                } else {
                    finishLoading()
                }
                updateSelection()
            }
        }
    }

    fun refresh() {
        loadFavorites()
    }

    fun finishLoading() {
        state.value = LoadResult.Success(items, selectMode)
    }

    fun emit(change: ListChange) {
        listChanges.value = change
    }

    /** Applies [transform] to every item [predicate] matches, one change event per item. */
    fun updateFavorites(
        predicate: (NewsItem.NewsArticle) -> Boolean,
        transform: (NewsItem.NewsArticle) -> NewsItem.NewsArticle,
    ) {
        items.forEachIndexed { index, item ->
            if (predicate(item)) {
                items[index] = transform(item)
                emit(ListChange.UpdateOnce(index))
            }
        }
        updateSelection()
    }

    fun updateItems(
        predicate: kotlin.jvm.functions.Function1<NewsItem.NewsArticle, Boolean>,
        transform: kotlin.jvm.functions.Function1<NewsItem.NewsArticle, NewsItem.NewsArticle>,
    ) {
        updateFavorites({ predicate.invoke(it) }, { transform.invoke(it) })
    }

    /** The delete button is enabled while at least one item is selected. */
    fun updateSelection() {
        deleteEnabled.value = items.any { it.viewState == SelectionMode.SELECTED }
    }

    /** Select mode was switched: the screen is drawn again in the new mode. */
    fun onSelectionChanged() {
        if (items.isNotEmpty()) {
            finishLoading()
        }
        updateSelection()
    }

    /** Leaves select mode, every item back to its common look. */
    fun clearSelection() {
        selectMode = false
        items.forEachIndexed { index, item -> items[index] = item.copy(viewState = SelectionMode.COMMON) }
        if (items.isNotEmpty()) {
            finishLoading()
        }
        updateSelection()
    }

    fun cancelSelection() {
        clearSelection()
    }

    /** Back on the screen: leaves select mode first, else the screen; hidden favorites are dropped. */
    fun onBack() {
        val leaving = !selectMode
        if (selectMode) {
            clearSelection()
        }
        viewModelScope.launch { RemoveHiddenFavorites(this@FavoriteViewModel)() }
        if (leaving) navigator.popBackStack()
    }

    fun openNews(favorite: NewsItem.NewsArticle, url: String) {
        openWebView(favorite, url)
    }

    fun openWebView(favorite: NewsItem.NewsArticle, url: String) {
        navigator.openWebPage(url)
    }
}

/** NewsArticle's copy under Kotlin's named arguments, for the fields the favorites screen changes. */
internal fun NewsItem.NewsArticle.copy(
    url: String = this.url,
    viewState: SelectionMode = this.viewState,
    articleType: Int = this.articleType,
): NewsItem.NewsArticle =
    NewsItem.NewsArticle(newsId, title, url, imageUrl, dateLabel, position, isViewed, articleType, viewState, data)
