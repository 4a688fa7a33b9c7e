package app.di

import android.content.SharedPreferences
import app.device.DeviceInfoProvider
import json.NetworkMonitor
import ks.androidContext
import dorrara.DorraRaParams
import vu.Scope

/**
 * with(DorraRaParams) only brings the companion into scope; the block's value is the newly
 * built DorraRaParams.
 */
val settingsStoreDefinition2: Function2<Scope, su.a_2, DorraRaParams> =
    { scope, _ ->
        with(DorraRaParams) {
            DorraRaParams(
                packageName = scope.androidContext().packageName,
                networkMonitor = scope.get<NetworkMonitor>(),
                deviceInfoProvider = scope.get<DeviceInfoProvider>(),
                prefs = scope.get<SharedPreferences>()
            )
        }
    }
