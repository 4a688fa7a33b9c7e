/*
 * Builds a z_2 from the base_okhttp_client one plus a RequestParamsInterceptor over the scope's
 * CacheFactory and DeviceInfoProvider.
 */
package app.di

import app.rubrics.datasource.CacheFactory
import app.device.DeviceInfoProvider
import app.news.RequestParamsInterceptor
import org.koin.core.qualifier.named as v
import pt.z_2
import vu.Scope

val httpClientDefinition: Function2<Scope, su.a_2, z_2> =
    { scope, _ ->
        val base: z_2 =
            scope.get<z_2>(v("base_okhttp_client"))
        val client = base.c()
        client.real.addInterceptor(
            RequestParamsInterceptor(
                scope.get<CacheFactory>(),
                scope.get<DeviceInfoProvider>()
            )
        )
        z_2(client)
    }
