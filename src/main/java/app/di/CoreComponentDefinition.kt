package app.di

import appstate.AppState
import app.city.CitySelectViewModel
import vu.Scope

/**
 * Fails unless init() has run; a null component also throws.
 */
val CoreComponentDefinition: Function2<Scope, su.a_2, CitySelectViewModel> = { _, _ ->
    require(AppState.initialized) { "Call init() before using the library" }
    AppState.component!!.locationRepository.value as CitySelectViewModel
}
