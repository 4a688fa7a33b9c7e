/*
 * Builds a RubricsModuleCompanion over the StorageProvider resolved from the scope.
 */
package app.di

import app.repository.StorageProvider
import rubrics.RubricsModuleCompanion
import vu.Scope

val repositoryDefinition: Function2<Scope, su.a_2, RubricsModuleCompanion> =
    { scope, _ -> RubricsModuleCompanion(scope.get<StorageProvider>()) }
