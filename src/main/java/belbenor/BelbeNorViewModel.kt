/*
 * Holds the rubric settings list. At creation it loads the user's rubrics and the other rubrics
 * and builds one flat list: a hint, an "added" header, the added rubrics, and then a "more" header
 * with the remaining rubrics if there are any. Every change goes through updateRubrics, which
 * filters the Rubric entries, stores the result and publishes it. When asked to save, it waits 500
 * ms and then writes the added rubrics with their positions.
 */
package belbenor

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import mainpage.UserSelectedRubric
import analytics2.GalleryCloseAnalytics as Preferences
import ru.pelraro.mailnews.featurecontrollers.FilterRubricsFeatureController
import rubrics.RubricsInteractor

class BelbeNorViewModel(val repository: RubricsInteractor,
                            @JvmField val preferences: Preferences,
                            val filterController: FilterRubricsFeatureController) : ViewModel() {

    /**
     * Only the newest pending save is kept; cancelling the previous one means rapid edits produce
     * just one write after 500 ms.
     */
    private var saveJob: Job? = null

    @JvmField val rubricsLiveData: MutableLiveData<List<BelbeNorItem>> = MutableLiveData()

    @JvmField var rubrics: List<BelbeNorItem> = emptyList()

    init {
        viewModelScope.launch {
            val (myRubrics, moreRubrics) = repository.getSettingsRubrics()
            val result = ArrayList<BelbeNorItem>()

            result.add(BelbeNorItem.Hint.INSTANCE)

            result.add(BelbeNorItem.Header.ADDED_HEADER)

            // Only the rubric with id -2 is marked locked.
            result.addAll(myRubrics.map { myRubric ->
                BelbeNorItem.Rubric(
                    myRubric.id, // rubricId
                    myRubric.name, // title
                    true, // isAdded
                    myRubric.id == -2L // isLocked
                )
            })

            if (moreRubrics.isNotEmpty()) {
                result += BelbeNorItem.Header.MORE_HEADER
                result.addAll(moreRubrics.map { morRibric ->
                    BelbeNorItem.Rubric(
                        morRibric.id, // rubricId
                        morRibric.name, // title
                        false, // isAdded
                        morRibric.id == -2L // isLocked
                    )
                })
            }

            // needSave is false, so the initial load is shown but not written back.
            updateRubrics(result, false)
        }
    }

    fun updateRubrics(items: List<BelbeNorItem>, needSave: Boolean) {
        // Only Rubric entries go through the filter; Hint and the headers stay in the published list.
        val shown = filterController.filterRubrics(items.filterIsInstance<BelbeNorItem.Rubric>())
        // Keeps the original order and drops only Rubric entries the controller excluded;
        // membership uses equals.
        val newRubrics: List<BelbeNorItem> = items.filter { it !is BelbeNorItem.Rubric || it in shown }
        rubrics = newRubrics
        // LiveData.value must be set on the main thread, so callers have to be on it.
        rubricsLiveData.value = newRubrics
        if (needSave) {
            saveJob?.cancel()
            // Runs in GlobalScope rather than viewModelScope, so clearing the ViewModel does not
            // cancel a pending save.
            saveJob = GlobalScope.launch(Dispatchers.Main) {
                delay(500)
                // Positions count only added rubrics, for example added A, not-added B, added C
                // gives (A,0) and (C,1).
                val userRubrics = newRubrics
                    .filterIsInstance<BelbeNorItem.Rubric>()
                    .filter { it.isAdded }
                    .mapIndexed { index, rubric ->
                        UserSelectedRubric(rubric.rubricId, index)
                    }             // пишем парами (id + порядковый номер)
                repository.rubricsRepository.saveRubrics(userRubrics)
            }
        }
    }
}
