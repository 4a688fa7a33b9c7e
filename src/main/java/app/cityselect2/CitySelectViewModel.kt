/*
 * Runs a city picker that turns repository pages into a CitySelectState published through
 * LiveData. loadJob and indicatorJob are shared across calls, and each loadData cancels the
 * previous load and loading timer, so only the latest query can publish. loadNextPage runs a
 * search without cancelling anything and shows a loading footer while it waits. The constructor
 * starts an immediate load for the empty query.
 */
package app.cityselect2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.city.CityRepository
import app.livedata.PendingLiveData
import cities.CityDataPaged
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.pelraro.mailnews.R
import timing.Ticket

private const val LOAD_DELAY = 200L
/**
 * The indicator waits 250 ms after fetching begins, so a fetch that finishes sooner cancels it
 * before loading is ever set to true.
 */
private const val LOADING_INDICATOR_DELAY = LOAD_DELAY + 50L

class CitySelectViewModel(
    private val repository: CityRepository,
) : androidx.lifecycle.ViewModel() { // the ViewModel the city picker's factory (app.ui.support.ViewModelFactory) makes

    @JvmField var loadJob: Job? = null
    private var indicatorJob: Job? = null
    @JvmField var query = ""
    @JvmField var hasMore = true
    @JvmField val rateLimiter = Ticket(6, 3000L, 0L)

    private val mutableState = MutableLiveData<CitySelectState>()
    private val mutableError: MutableLiveData<Int> = PendingLiveData<Int>()
    private val mutableLoading = MutableLiveData<Boolean>()

    @JvmField val state: LiveData<CitySelectState> = mutableState
    @JvmField val errorMessage: LiveData<Int> = mutableError
    @JvmField val loading: LiveData<Boolean> = mutableLoading

    init {
        mutableState.value = CitySelectState.Idle.INSTANCE
        loadData(query, false)
    }

    /**
     * Acts only in the Result state. Enabling appends one Loading item, while disabling publishes
     * only if such an item was actually removed. Both reset the third flag to false.
     */
    private fun toggleLoadingFooter(enabled: Boolean) {
        when (val cur = state.value) {
            is CitySelectState.Result -> {
                val list = cur.cities.toMutableList()

                if (enabled) {
                    list.add(CityItem.Loading.INSTANCE)
                    mutableState.value = CitySelectState.Result(list, cur.selectedCity, false)
                } else {
                    if (list.remove(CityItem.Loading.INSTANCE)) {
                        mutableState.value = CitySelectState.Result(list, cur.selectedCity, false)
                    }
                }
            }
        }
    }

    private fun applyResult(query: String, result: CityDataPaged, append: Boolean) {
        hasMore = result.hasNextPage
        val newState: CitySelectState

        // An empty page publishes Loading, not an empty Result.
        if (result.items.isEmpty()) {
            newState = CitySelectState.Loading.INSTANCE
        } else {
            val savedCity = repository.getSavedCity()
            var list = result.items.map { CityItem.Data(it, savedCity?.let { v -> it.cityId == v.cityId } == true) }.toMutableList()

            // With a blank query the saved city is moved to the top of the list
            if (query.isBlank() && savedCity != null) {
                // For example, page [A, S, B] with saved city S gives [S, A, B]; if S is not on
                // the page, it is still put first.
                list = list.filter { (it as CityItem.Data).cityData.cityId != savedCity.cityId }.toMutableList()
                list.add(0, CityItem.Data(savedCity, true))
            }

            // append only decides the third flag, which is true just for a fresh blank-query load;
            // the list always holds this page's items alone.
            newState = CitySelectState.Result(list, savedCity, query.isBlank() && append.not())
        }

        mutableState.value = newState
    }

    fun loadData(query: String, delay: Boolean) {
        // With delay true, a call made within 200 ms of the previous one cancels it before any
        // request is sent, which debounces typing.
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            if (delay) {
                delay(LOAD_DELAY)
            }

            indicatorJob?.cancel()
            indicatorJob = viewModelScope.launch {
                delay(LOADING_INDICATOR_DELAY)
                mutableLoading.value = true
            }

            val result = runCatching {
                withContext(Dispatchers.IO) {
                    // A cached query skips the search. It has a next page while currentPage is
                    // below pagesTotal, for example page 2 of 5.
                    repository.cityCache[query]?.let { cache ->
                        CityDataPaged(cache.result, cache.currentPage < cache.pagesTotal)
                    } ?: repository.searchCities(query)
                }
            }.onFailure {
                // Cancelled loads are not errors, so superseded searches never show the connection
                // error state.
                if (it is CancellationException)
                    return@onFailure

                mutableState.value = CitySelectState.Error(R.string.error_connection, R.string.error_connection_label)
            }.getOrNull()

            result?.let { applyResult(query, it, false) }

            indicatorJob?.cancel()
            mutableLoading.value = false
        }
    }

    fun loadNextPage(query: String): Job {
        // The caller keeps this job in loadJob, so scrolling starts no second load while it runs.
        return viewModelScope.launch {
            toggleLoadingFooter(true)

            val result = runCatching {
                withContext(Dispatchers.IO) {
                    repository.searchCities(query)
                }
            }.onFailure {
                if (it is CancellationException)
                    return@onFailure

                // A failed page sets the rate limiter's expiresAt to now. Unlike loadData, it
                // reports through mutableError instead of replacing the list.
                rateLimiter.expiresAt = System.currentTimeMillis()
                mutableError.value = R.string.error_connection
                toggleLoadingFooter(false)
            }.getOrNull()

            // The list rebuilt by applyResult has no Loading item, so success removes the footer
            // too.
            result?.let { applyResult(query, it, true) }
        }
    }

    companion object
}
