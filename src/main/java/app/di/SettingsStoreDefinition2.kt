package app.di

import android.content.SharedPreferences
import app.device.DeviceInfoProvider
import kotlinx.serialization.json.Json
import ks.androidContext
import dorrara.DorraRaParams
import vu.Scope

/**
 * A new DorraRaParams for the app's package, over the container's Json (the wrapper its
 * constructor takes), device info and preferences.
 */
val settingsStoreDefinition2: Function2<Scope, su.a_2, DorraRaParams> =
    { scope, _ ->
        DorraRaParams(
            scope.androidContext().packageName,
            mt.a_2(scope.get<Json>()),
            scope.get<DeviceInfoProvider>(),
            scope.get<SharedPreferences>()
        )
    }
