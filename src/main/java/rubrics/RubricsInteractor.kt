/*
 * Keeps the user's chosen rubric list in step with the locally stored and remotely fetched
 * rubrics, and builds ordered lists for navigation and settings. A selection is a list of rubric
 * id and position pairs saved through the repository. Selected rubrics are ordered through a
 * position map, and unselected ones by their number. loadAndRenderRemoteRubrics is the main update
 * path: when remote rubrics differ and local data already exists, it remaps old ids, appends the
 * new rubrics to the selection and syncs any still missing, then stores the remote list. Remapping
 * and missing-rubric sync do nothing while settingsStore reports sync enabled.
 */
package rubrics

import app.device.PhotoGalleryRubric
import app.repository.RubricsFlow
import app.repository.RubricsRepository
import app.rubrics.datasource.ObservableRubricsFlow
import app.rubrics.datasource.ObservableUserSelectedRubricsFlow
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import logging.LoggerRegistry
import mainpage.RubricData
import mainpage.UserSelectedRubric
import ru.pelraro.mailnews.R

class RubricsInteractor(
        val rubricsRepository: RubricsRepository,
        private val contextHolder: PhotoGalleryRubric,
        private val settingsStore: PushSettingsScheduler
) {

    /**
     * Orders by the position looked up in map. An id absent from map yields null, which
     * compareValues sorts before any position, but sortByMap removes such rubrics first.
     */
    private class MapOrderComparator(private val map: Map<Long, Int>) : Comparator<RubricData> {
        override fun compare(o1: RubricData, o2: RubricData): Int {
            return compareValues(map[o1.id], map[o2.id])
        }
    }

    /**
     * Orders ascending by number and is used for rubrics that have no user-chosen position.
     */
    private class OrderComparator : Comparator<RubricData> {
        override fun compare(o1: RubricData, o2: RubricData): Int {
            return o1.number.compareTo(o2.number)
        }
    }

    companion object {
        private const val TAG = "RubricsInteractor"
        /**
         * Id of the region rubric that getSettingsRubrics appends when the local list lacks it.
         */
        private const val DEFAULT_RUBRIC_REGION_ID = 1000L

        // Old rubric id to its replacement id
        val idRemap = mapOf(
                4L to 1000000040L,
                16L to 1000000006L,
                19L to 1000000039L,
                15L to 1000000090L,
                20L to 1000003218L,
)
    }

    /**
     * Membership uses RubricData equality against the local list, which is fetched once per call.
     */
    suspend fun filterNotAlreadyAdded(rubrics: List<RubricData>): List<RubricData> {
        val addedRubrics = rubricsRepository.getLocalRubrics()
        return rubrics.filter { it !in addedRubrics }
    }

    suspend fun isSameRubrics(rubrics: List<RubricData>): Boolean {
        val localRubrics = rubricsRepository.getLocalRubrics()
        // The size check plus containsAll in both directions treats lists as equal regardless of
        // order. With duplicates, [a, a, b] and [a, b, b] still compare as the same.
        return rubrics.size == localRubrics.size && localRubrics.containsAll(rubrics) && rubrics.containsAll(localRubrics)
    }

    suspend fun remapRubricIds() {
        if (settingsStore.isSyncEnabled()) return

        val userSelectedRubricsFlow = rubricsRepository.local.getUserSelectedRubrics().toMutableList()
        // Each entry keeps its position. For example, rubric 16 at position 3 becomes 1000000006
        // at position 3, and ids not in idRemap pass through unchanged.
        val userSelectedRubrics = userSelectedRubricsFlow.map { oldRubric ->
            idRemap[oldRubric.rubricId]?.let{ newId ->
                UserSelectedRubric(newId, oldRubric.position)
            } ?: oldRubric
        }
        rubricsRepository.saveRubrics(userSelectedRubrics)
    }

    suspend fun syncMissingRubrics() {
        LoggerRegistry.loggers?.forEach { it.debug(TAG, "check necessary to show") }

        if (settingsStore.isSyncEnabled()) return

        val syncedRubrics = rubricsRepository.local.getUserSelectedRubrics().map { it.rubricId }
        // Local rubrics whose id is not yet in the selection, sorted by number so they are
        // appended in that order.
        val rubrics = rubricsRepository.getLocalRubrics().filter { !syncedRubrics.contains(it.id) }
                    .sortedWith(RubricsInteractor.OrderComparator())
        // rubricsChangesFlag is set to true both here and after adding, so it is raised whenever
        // the sync check runs.
        if (rubrics.isEmpty()) {
            settingsStore.preferences.storage.rubricsChangesFlag = true
            return
        }

        addUserSelectedRubrics(rubrics)
        val message = "rubrics $rubrics, was successfully added to screen"
        LoggerRegistry.loggers?.forEach { it.debug(TAG, message) }

        settingsStore.preferences.storage.rubricsChangesFlag = true
    }

    suspend fun addUserSelectedRubrics(rubrics: List<RubricData>) {
        val selectedRubrics = rubricsRepository.local.getUserSelectedRubrics().toMutableList()
        // New positions continue after the existing count. For example, with three selected
        // rubrics, two additions get positions 3 and 4.
        var i = selectedRubrics.size
        val additionalSelectedRubrics = rubrics.map { UserSelectedRubric(it.id, i++) }
        selectedRubrics.addAll(additionalSelectedRubrics)
        rubricsRepository.saveRubrics(selectedRubrics)
    }

    fun getNavigationRubrics(): Flow<List<RubricData>> {
        val local = rubricsRepository.local
        val rubricsFlow = RubricsFlow(ObservableRubricsFlow(local.rubricDao.observeRubrics(), local), rubricsRepository)
        val userSelectedLocal = rubricsRepository.local
        val userSelectedFlow = ObservableUserSelectedRubricsFlow(userSelectedLocal.rubricDao.observeSelectedRubrics(), userSelectedLocal)
        // combine re-emits whenever either source emits. The result holds only selected rubrics,
        // in position order.
        return rubricsFlow
                .combine(userSelectedFlow) { localRubrics, selected ->
                    localRubrics.sortByMap(UserSelectedRubric.toPositionMap(selected))
                }
    }

    suspend fun getSettingsRubrics(): Pair<List<RubricData>, List<RubricData>> {
        val selectedMap = UserSelectedRubric.toPositionMap(rubricsRepository.local.getUserSelectedRubrics())
        val localRubrics = rubricsRepository.getLocalRubrics().let {
            // Adds the region rubric when it is missing, so the settings lists always include it.
            if (it.find { it.id == DEFAULT_RUBRIC_REGION_ID } == null) {
                it + RubricData(
                        DEFAULT_RUBRIC_REGION_ID,
                        0L,
                        contextHolder.context.getString(R.string.rubric_name_my_region),
                        5
                )
            } else {
                it
            }
        }
        val selectedRubrics = localRubrics.sortByMap(selectedMap)
        val notSelectedRubrics = localRubrics.filter { !selectedMap.containsKey(it.id) }.sortedWith(OrderComparator())

        return Pair(selectedRubrics, notSelectedRubrics)
    }

    suspend fun loadAndRenderRemoteRubrics(): Result<Unit> = coroutineScope {
        val rubrics = rubricsRepository.loadRemoteRubrics()
        // These snapshots are taken before runCatching so onFailure can restore them. A failure in
        // loadRemoteRubrics is outside runCatching and propagates to the caller.
        val currentRubrics = rubricsRepository.getLocalRubrics(false)
        val currentUserSelected = rubricsRepository.local.getUserSelectedRubrics()
        runCatching {
            if (!isSameRubrics(rubrics)) {
                val notAlreadyAddedRubrics = filterNotAlreadyAdded(rubrics)
                // New rubrics join the selection only if local rubrics existed before this load,
                // so a first load only stores the remote list.
                if (currentRubrics.isNotEmpty() && notAlreadyAddedRubrics.isNotEmpty()) {
                    remapRubricIds()
                    addUserSelectedRubrics(notAlreadyAddedRubrics)
                    syncMissingRubrics()
                }
                rubricsRepository.local.saveRemoteRubrics(rubrics)
            }
        }.onFailure {
            // Restore the previous state when cancelled midway
            if (it is CancellationException) {
                // Only cancellation restores the snapshots. Any other failure is kept in the
                // returned Result without a restore.
                rubricsRepository.saveRubrics(currentUserSelected)
                rubricsRepository.local.saveRemoteRubrics(currentRubrics)
            }
        }
    }

    private fun List<RubricData>.sortByMap(map: Map<Long, Int>): List<RubricData> {
        // Rubrics with no position in map are dropped before sorting.
        return filter { it.id in map }.sortedWith(MapOrderComparator(map))
    }
}
