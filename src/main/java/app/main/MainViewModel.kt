/*
 * Holds the main screen's rubric state: it loads rubrics off the main thread, then collects the
 * rubric flow through RubricsCollector, and turns each selected position into Content placeholder
 * state plus a page pair. Loading starts in init and again on retry, and each call cancels the
 * previous load job first. rubricItems and rubricsState are filled together from one filtered
 * list, so a position indexes both. Analytics events are sent only for unforced selections that
 * carry an action.
 */
package app.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analytics2.ActionType
import analytics2.ElementType
import analytics2.GalleryCloseAnalytics
import analytics2.NewsAction
import analytics2.Orientation
import analytics2.ScreenType
import app.city.CityStateObserver
import app.city.CitySelectViewModel
import errors.IllegalItemException
import app.livedata.PendingLiveData
import app.migrate.NewsNavigator
import java.util.concurrent.CancellationException
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.LoggerRegistry
import mainpage.RubricData
import rubrics.RubricsInteractor
import ru.pelraro.mailnews.R
import ru.pelraro.mailnews.featurecontrollers.FilterRubricsFeatureController

class MainViewModel(
    private val rubricRepository: RubricsInteractor,
    private val analytics: GalleryCloseAnalytics,
    private val sessionHolder: CitySelectViewModel,
    val filterRubrics: FilterRubricsFeatureController,
    private val settingsStore: NewsNavigator
) : ViewModel() {
    /**
     * Registered with observeForever in init, which has no lifecycle owner, so onCleared must
     * remove it or the LiveData keeps this view model referenced.
     */
    private val rubricsObserver = CityStateObserver(this)

    val rubricsState = MutableLiveData<List<RubricData>>()

    /**
     * Starts as Loading, becomes Error only when a load fails while rubricItems is empty, and
     * becomes Content on each selection.
     */
    val selectedRubricState = MutableLiveData<PlaceholderInfo>()
    val pageState = PendingLiveData<Pair<Int, Boolean>>()
    /**
     * Built from the same filtered list as rubricsState, so a position means the same rubric in
     * both; selectRubric throws if any entry is not an Item.
     */
    var rubricItems: List<IframeSettings> = emptyList()

    private var loadJob: Job? = null

    /**
     * An update that compares equal to the current value is not delivered again to observers, even
     * after a forced reselect.
     */
    val selectedRubric: LiveData<PlaceholderInfo> = selectedRubricState.distinctUntilChanged()
    val selectedPage: LiveData<Pair<Int, Boolean>> = pageState.distinctUntilChanged()
    val rubrics: LiveData<List<RubricData>> = rubricsState

    init {
        selectedRubricState.value = PlaceholderInfo.Loading
        loadNavigationRubrics()

        sessionHolder.citySelectCallback.state.observeForever(rubricsObserver)
    }

    override fun onCleared() {
        sessionHolder.citySelectCallback.state.removeObserver(rubricsObserver)
    }

    fun loadNavigationRubrics() {
        // Cancelling first keeps only the latest load's outcome; the cancelled load ends in
        // CancellationException, which is skipped below.
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            val result = runCatching {
                withContext(Dispatchers.IO) {
                    rubricRepository.loadAndRenderRemoteRubrics()
                }
            }

            // A cancellation, from a newer load or the cleared scope, is neither logged nor shown
            // as an error.
            result.onFailure { error ->
                if (error is CancellationException) return@onFailure
                LoggerRegistry.loggers?.forEach {
                    it.error(
                        TAG,
                        "Error loading rubrics",
                        error
                    )
                }
                // Rubrics already on screen stay when a reload fails; Error only replaces an empty
                // screen.
                if (rubricItems.isEmpty()) {
                    selectedRubricState.value = PlaceholderInfo.Error
                }
            }

            if (result.isSuccess) {
                // The collection runs in viewModelScope, not under loadJob, so it outlives this
                // load and ends when the view model is cleared.
                viewModelScope.launch {
                    rubricRepository.getNavigationRubrics()
                        .distinctUntilChanged()
                        .collect(RubricsCollector(this@MainViewModel))
                }
            }
        }
    }

    fun selectRubricById(rubricId: Long, action: NewsAction, orientation: Orientation) {
        // An id not in rubricItems is ignored.
        val position = rubricItems.indexOfFirst { it is IframeSettings.Item && it.id == rubricId }
        if (position != -1) {
            selectRubric(position, action, orientation)
        }
    }

    fun selectRubric(position: Int, action: NewsAction?, orientation: Orientation? = null, force: Boolean = false) {
        // Null while no Content is shown, as during Loading or Error.
        val oldRubric = (selectedRubricState.value as? PlaceholderInfo.Content)?.selectedIndex

        // Force skips this check, so a reselect of the current rubric still rebuilds the items.
        if (oldRubric != null && position == oldRubric && !force) return

        if (!force && action != null) {
            // A position past the end of rubrics.value sends no event, but the selection below
            // still happens.
            rubrics.value?.getOrNull(position)?.let { rubric ->
                val params = mutableListOf<kotlin.Pair<String, String>>(
                    kotlin.Pair("rubric_name", rubric.name),
                    kotlin.Pair("rubric_id", rubric.id.toString()),
                    kotlin.Pair("position", position.toString()),
                    kotlin.Pair("gaid", analytics.gaidProvider.getGaid())
                )

                orientation?.let { params.add(it.toParam()) }

                when (action) {
                    NewsAction.SWIPE -> params.add(ElementType.MEDIA_DOC.toParam())
                    NewsAction.CLICK -> params.add(ElementType.RUBRIC_SELECTOR.toParam())
                    NewsAction.MORE_NEWS -> params.add(ElementType.MORE_NEWS_BUTTON.toParam())
                    NewsAction.MENU -> params.add(ElementType.RUBRIC_LIST.toParam())
                }

                // Only MENU is logged as the burger screen; SWIPE, CLICK and MORE_NEWS all count
                // as the feed.
                val screenType = when (action) {
                    NewsAction.MENU -> ScreenType.BURGER
                    else -> ScreenType.FEED
                }
                params.add(screenType.toParam())
                // Every action but SWIPE is logged under the click event name.
                analytics.logEvent(
                    if (action != NewsAction.SWIPE) ActionType.CLICK.value else ActionType.SWIPE.value,
                    *params.toTypedArray()
                )
            }
        }

        // Afterwards pageState gets the position and a near flag: from 3 to 4 gives (4, true),
        // from 3 to 6 gives (6, false), and with no previous Content the difference is 0, so the
        // flag is true.
        selectedRubricState.value = PlaceholderInfo.Content(
            items = rubricItems.mapIndexed { index, item ->
                if (item is IframeSettings.Item) {
                    IframeSettings.Item(
                        id = item.id,
                        title = item.title,
                        selected = index == position
                    )
                } else throw IllegalItemException()
            },
            selectedIndex = position
        )
        // true when moving at most one rubric back or forward
        pageState.value = Pair(position, abs(position - (oldRubric ?: position)) < 2)
    }

    /** The error placeholder's retry: the rubrics are loaded again. */
    fun retry() {
        loadNavigationRubrics()
    }

    fun onNavigationMenuClick() {
        settingsStore.openNavigationMenu()
    }

    /**
     * Matched by id rather than by the item's own selected flag or position.
     */
    fun onRubricClick(item: IframeSettings.Item) {
        val position = rubricItems.indexOfFirst { it is IframeSettings.Item && it.id == item.id }
        if (position != -1) {
            selectRubric(position, NewsAction.CLICK)
        }
    }

    /** The toolbar's items; false for one the main screen does not handle. */
    fun onMenuItemClick(itemId: Int): Boolean {
        if (itemId == R.id.menu_bookmarks) {
            settingsStore.openBookmarks()
            return true
        }
        if (itemId == R.id.menu_settings) {
            settingsStore.openSettings()
            return true
        }
        return false
    }

    companion object {
        private const val TAG = "MainViewModel"
    }
}
