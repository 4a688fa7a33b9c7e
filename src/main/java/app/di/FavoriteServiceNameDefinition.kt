/*
 * Supplies the favorite_service string resource, read through the scope's Android context.
 */
package app.di

import ks.androidContext
import ru.pelraro.mailnews.R
import vu.Scope

val favoriteServiceNameDefinition: Function2<Scope, su.a_2, String> =
    { scope, _ ->
        scope.androidContext().getString(R.string.favorite_service)
    }
