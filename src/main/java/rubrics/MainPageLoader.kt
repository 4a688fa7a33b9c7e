/*
 * Builds the main page state. Currencies load in a child coroutine while the main page is fetched.
 * When both USD and EUR arrive, they replace the informers' currencies. A root rubric block with
 * no news is then added. The blocks are kept and ordered by the user's saved rubric selection. The
 * class is a suspend function taking a CoroutineScope, so the async child belongs to the caller's
 * scope. A failed currency fetch is logged and leaves the informers as the page API returned them.
 */
package rubrics

import app.currency.Currency
import app.currency.CurrencyData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import logging.LoggerRegistry
import mainpage.InformersData
import mainpage.MainPageRubricNewsData
import mainpage.MainPageState
import mainpage.UserSelectedRubric

class MainPageLoader(
    private val newsInteractor: RubricsModule
) : suspend (CoroutineScope) -> MainPageState.Main {

    /** The main rubric's page, as FeedViewModel runs it in coroutineScope. */
    override suspend fun invoke(scope: CoroutineScope): MainPageState.Main = scope.load()

    suspend fun CoroutineScope.load(): MainPageState.Main {
        // Started before getMainPage so the two requests overlap; the child lives in the given
        // scope, not in a new one.
        val currencies = async {
            CurrenciesLoader(
                newsInteractor
            ).load()
        }
        var mainPage = newsInteractor.cache.rubricsApiService.getMainPage()
        // Null when the currency fetch threw, because CurrenciesLoader catches the exception and
        // returns null.
        val reply = currencies.await()
        val usd = reply?.firstOrNull { it.currencyType == Currency.USD }
        val eur = reply?.firstOrNull { it.currencyType == Currency.EUR }
        // Both rates are needed: if either is missing, the informers keep the page's own values.
        // Weather is always taken from the fetched page.
        if (usd != null && eur != null) {
            val weather = mainPage.informers.weather
            mainPage = MainPageState.Main(
                mainPage.hotNews,
                InformersData(
                    usd,
                    eur, weather
                ),
                mainPage.mainRubricNews,
                mainPage.galleries
            )
        }
        val list =
            newsInteractor.interactor.rubricsRepository.local.getUserSelectedRubrics()
        val rubricsPositionMap = UserSelectedRubric.toPositionMap(list)
        // The root rubric is appended with an empty news list and survives the filter below only
        // if its id is among the user's selected rubrics.
        val rootRubric = newsInteractor.api.buildRubric()
        val rubricNews =
            MainPageRubricNewsData(
                rootRubric.id,
                rootRubric.name,
                emptyList()
            )

        // Only rubrics the user selected, in the user's order
        return MainPageState.Main(
            mainPage.hotNews,
            mainPage.informers,
            (mainPage.mainRubricNews + rubricNews).filter {
                // Example: positions {5→0, 2→1} and blocks with ids [2, 5, 9] leave [2, 5] after
                // the filter, then [5, 2] after sorting.
                rubricsPositionMap.containsKey(
                    it.rubricId
                )
            }.sortedWith(
                CurrencyOrderComparator(
                    rubricsPositionMap
                )
            ),
            mainPage.galleries
        )
    }

    /**
     * Orders blocks by their position value. compareValues puts a null position first. After the
     * filter above no block has a null position. sortedWith is stable, so equal positions keep
     * their input order.
     */
    class CurrencyOrderComparator(
        private val positions: Map<Long, Int>
    ) :
        Comparator<MainPageRubricNewsData> {
        override fun compare(
            a: MainPageRubricNewsData,
            b: MainPageRubricNewsData
        ): Int {
            return compareValues(positions[a.rubricId], positions[b.rubricId])
        }
    }

    class CurrenciesLoader(
        private val module: RubricsModule
    ) {
        /**
         * Returns null whenever fetchCurrencies throws an Exception, so callers must handle null
         * as well as a list.
         */
        suspend fun load(): List<CurrencyData>? {
            var list: List<CurrencyData>? = null
            try {
                list = module.storage.api.fetchCurrencies()
            } catch (e: Exception) {
                val msg =
                    "Error while loading actual currencies = ${
                        e.stackTraceToString()
                    }"
                // The full stack trace goes to every registered logger; when loggers is null,
                // nothing is logged.
                LoggerRegistry
                    .loggers
                    ?.forEach { n ->
                        n.error(
                            "NewsInteractor",
                            msg,
                            null
                        )
                    }
            }
            return list
        }
    }

}
