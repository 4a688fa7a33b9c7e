/*
 * Reacts to search stream values for a SearchFragment, with caseIndex picking the role. With 0, it
 * takes a PeopleSearchState, copies its params into the fragment's searchParams and shows a
 * comma-joined filter summary. Any other index takes the query String and resets the results when
 * it changes.
 */
package app.search2

import app.search.PeopleSearchState
import app.people.SearchFilters
import app.paging.PagingState.CommaJoiner
import ru.pelraro.mailnews.R

class PeopleSearchConsumer(
    private val owner: SearchFragment,
    private val caseIndex: Int,
) : io.reactivex.functions.Consumer<Any> {

    override fun accept(state: Any) {
        when (caseIndex) {
            0 -> {
                val peopleState = state as PeopleSearchState

                val p = peopleState.peopleSearchParams
                val sp = owner.searchParams
                // Updating first makes the summary below read the new filters.
                sp.update(p)

                val context = owner.requireContext()
                val str = when {
                    // No filters set gives a null summary.
                    sp.isEmpty -> null
                    else -> buildString {
                        val joiner = CommaJoiner()

                        sp.country?.let { joiner.appendRaw(it.name) }
                        sp.city?.let { joiner.appendRaw(it.title) }

                        // Gender codes: 2 is male, 1 is female
                        val gender = sp.gender
                        if (gender == 2) {
                            joiner.appendEncoded(context.getString(R.string.vk_discover_search_gender_male))
                        } else if (gender == 1) {
                            joiner.appendEncoded(context.getString(R.string.vk_discover_search_gender_female))
                        }

                        val ferom = context.getString(R.string.vk_from)
                        val to = context.getString(R.string.vk_to)

                        val ageFrom = sp.ageFrom
                        val ageTo = sp.ageTo
                        // Zero means no age bound: ages 18 and 25 give both parts, while ageTo 30
                        // alone gives just the to part with 30.
                        when {
                            ageFrom != 0 && ageTo != 0 -> {
                                joiner.appendEncoded("$ferom $ageFrom $to $ageTo")
                            }
                            ageFrom != 0 -> {
                                joiner.appendEncoded("$ferom $ageFrom")
                            }
                            ageTo != 0 -> {
                                joiner.appendEncoded("$to $ageTo")
                            }
                        }

                        val relationship = sp.relationship
                        if (relationship != SearchFilters.ANY) {
                            val resId =
                                if (gender == 2) relationship.maleRes else relationship.femaleRes
                            joiner.appendEncoded(context.getString(resId))
                        }

                        append(joiner.toString())
                    }
                }

                owner.setLoadingState(str, sp.isEmpty)
                // With online-only on, the current rows are dropped and b(false) is called on the
                // paginator if one exists.
                if (peopleState.showOnlineOnly) {
                    owner.adapter.clear()
                    owner.paginator?.b(false)
                }
            }
            else -> {
                val peopleState = state as String
                // Repeated emissions of the same query are ignored, so results are reset only on a
                // real change.
                if (owner.searchQuery != peopleState) {
                    owner.searchQuery = peopleState

                    owner.adapter.clear()
                    // Disposing the earlier load stops it from delivering into the cleared list.
                    owner.loadSubscription?.dispose()
                    owner.paginator?.b(false)
                }
            }
        }
    }
}
