/*
 * Builds AppInfo from five inputs, all taken from the scope: the value ks.f_2.g gives, the
 * ShareDialogHelper, the DeviceInfoProvider, the CacheFactory, and the File registered under the
 * "logger_file" qualifier.
 */
package app.di

internal object LoggerFactory: Function2<vu.a_2, su.a_2, Any> {
    override fun invoke(scope: vu.a_2, instanceParams: su.a_2): Any {
        return news.util.AppInfo(ks.f_2.g(scope), (scope.a((news.ui.ShareDialogHelper::class), null, null) as news.ui.ShareDialogHelper), (scope.a((app.device.DeviceInfoProvider::class), null, null) as app.device.DeviceInfoProvider), (scope.a((app.rubrics.datasource.CacheFactory::class), null, null) as app.rubrics.datasource.CacheFactory), (scope.a((java.io.File::class), ks.f_2.v("logger_file"), null) as java.io.File))
    }
}
