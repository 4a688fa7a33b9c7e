/*
 * Drives the screen that shows one news item and publishes it through a LiveData of ResultState.
 * On construction, a PUSH open first sends a click event and enqueues a PushMeHubWorker request,
 * and then the item is loaded. Data that already has text is published at once. Otherwise the item
 * is fetched by id on the IO dispatcher, and the state moves from Loading to either Success or
 * Error. loadNews is public and repeats the same check and fetch when called again.
 */
package app.ui.listeners

import analytics2.ActionType
import analytics2.ElementType
import analytics2.GalleryCloseAnalytics
import analytics2.OpenFrom
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import app.repository.ArticleDao
import app.wrapper.ValueHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.LoggerRegistry
import ru.pelraro.mailnews.data.model.NewsData
import ru.pelraro.mailnews.work.PushMeHubWorker
import rubrics.RubricsModule
import java.util.concurrent.TimeUnit

class NewsViewerViewModel(
    val newsData: NewsData,
    openFrom: OpenFrom,
    private val repository: RubricsModule,
    analytics: GalleryCloseAnalytics,
    val loader: ArticleDao,
    sentTime: Long,
    pal: String,
    valueHolder: ValueHolder
) : ViewModel() {

    /**
     * Only this class writes the state; observers get the read-only view below.
     */
    private val mutableState = MutableLiveData<ResultState>()
    @JvmField val state: LiveData<ResultState> = mutableState

    init {
        // Only a PUSH open sends analytics and schedules work; every other source goes straight to
        // loading.
        when(openFrom) {
            OpenFrom.PUSH -> {
                // The pairs are spread as varargs, and the numeric sent time and news id are sent
                // as strings.
                analytics.sendEvent(ActionType.CLICK.value, *listOf(
                    ElementType.PUSH_NOTIFICATION.toParam(),
                    Pair("sent_time", sentTime.toString()),
                    Pair("news_id", newsData.id.toString()),
                    Pair("gaid", analytics.source.advertisingId())
                ).toTypedArray())


                // The worker runs only while a network is connected, with pal and the open-push
                // label as input; retries start 30000 ms after a failure and grow exponentially.
                val workRequest =
                    OneTimeWorkRequest.Builder(PushMeHubWorker::class.java)
                        .setConstraints(
                            Constraints.Builder()
                                .setRequiredNetworkType(NetworkType.CONNECTED)
                                .build()
                        )
                        .setBackoffCriteria(
                            BackoffPolicy.EXPONENTIAL,
                            30000L,
                            TimeUnit.MILLISECONDS
                        )
                        .setInputData(
                            PushMeHubWorker.createInputData(
                                pal,
                                "open push notification"
                            )
                        )
                        .build()
                valueHolder.source.enqueue(workRequest)
            }

            else -> {

            }
        }

        loadNews()

    }

    fun loadNews() {
        // Non-empty text means the passed data is complete, so no network call is made.
        if (newsData.text.isNotEmpty()) {
            mutableState.value = ResultState.Success(newsData)
        } else {
            mutableState.value = ResultState.Loading.INSTANCE
            // The coroutine is cancelled with the ViewModel, so a late result is not posted after
            // the screen is cleared.
            viewModelScope.launch {
                runCatching { withContext(Dispatchers.IO) {
                    repository.newsApi.service.getNews(newsData.id)
                } }.onFailure { t ->
                    LoggerRegistry.loggers?.forEach { it.error(TAG, "Error loading news", t) }
                    mutableState.value = ResultState.Error.INSTANCE
                }.onSuccess {
                    mutableState.value = ResultState.Success(it)
                }
            }
        }
    }

    companion object {
        private const val TAG = "NewsViewerViewModel"
    }
}
