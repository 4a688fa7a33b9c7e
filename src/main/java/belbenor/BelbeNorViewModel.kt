package belbenor

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import mainpage.UserSelectedRubric
import preferences.Preferences
import ru.pelraro.mailnews.featurecontrollers.FilterRubricsFeatureController
import rubrics.RubricsInteractor

class BelbeNorViewModel(val repository: RubricsInteractor,
                            val preferences: Preferences,
                            val filterController: FilterRubricsFeatureController) : ViewModel() {

    private var saveJob: Job? = null

    val rubricsLiveData: MutableLiveData<List<BelbeNorItem>> = MutableLiveData()

    private var rubrics: List<BelbeNorItem> = emptyList()

    init {
        viewModelScope.launch {
            val (myRubrics, moreRubrics) = repository.getSettingsRubrics()
            val result = ArrayList<BelbeNorItem>()

            result.add(BelbeNorItem.Hint)

            result.add(BelbeNorItem.Header.ADDED_HEADER)

            result.addAll(myRubrics.map { myRubric ->
                BelbeNorItem.Rubric(
                    rubricId = myRubric.id,
                    title = myRubric.name,
                    isAdded = true,
                    isLocked = myRubric.id == -2L
                )
            })

            if (moreRubrics.isNotEmpty()) {
                result += BelbeNorItem.Header.MORE_HEADER
                result.addAll(moreRubrics.map { morRibric ->
                    BelbeNorItem.Rubric(
                        rubricId = morRibric.id,
                        title = morRibric.name,
                        isAdded = false,
                        isLocked = morRibric.id == -2L
                    )
                })
            }

            // The initial load is published without being saved.
            updateRubrics(result, false)
        }
    }

    fun updateRubrics(items: List<BelbeNorItem>, needSave: Boolean) {
        // Only Rubric entries reach the filter, so Hint and the headers never appear in the
        // published list.
        val newRubrics: List<BelbeNorItem> = filterController.filter(items.filterIsInstance<BelbeNorItem.Rubric>())
            .map { it as BelbeNorItem.Rubric }
        rubrics = newRubrics
        rubricsLiveData.value = newRubrics
        if (needSave) {
            // Cancelling the pending save before launching a new one means changes made within 500
            // ms of each other persist only the last list.
            saveJob?.cancel()
            saveJob = viewModelScope.launch {
                delay(500)
                val userRubrics = newRubrics
                    .filterIsInstance<BelbeNorItem.Rubric>()
                    .filter { it.isAdded }
                    .mapIndexed { index, rubric ->
                        UserSelectedRubric(rubricId = rubric.rubricId, position = index)
                    }             // пишем парами (id + порядковый номер)
                repository.rubricsRepository.saveUserSelectedRubrics(userRubrics)
            }
        }
    }
}
