/*
 * Builds an AdsFeatureController from the AppExecutor, the real field of the pt.z_2 registered
 * under the "base_okhttp_client" qualifier, and the DeviceInfoProvider, each resolved from the
 * scope.
 */
package app.di

internal object FeatureControllerFactory: Function2<vu.a_2, su.a_2, Any> {
    override fun invoke(scope: vu.a_2, instanceParams: su.a_2): Any {
        return ru.pelraro.mailnews.featurecontrollers.AdsFeatureController((scope.a((app.executor.AppExecutor::class), null, null) as app.executor.AppExecutor), (scope.a((pt.z_2::class), ks.f_2.v("base_okhttp_client"), null) as pt.z_2).real, (scope.a((app.device.DeviceInfoProvider::class), null, null) as app.device.DeviceInfoProvider))
    }
}
