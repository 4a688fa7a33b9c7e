// Stand-ins for the sign-in SDK's device helpers: app info and a device id kept per install.
package device

import android.content.Context
import android.provider.Settings

object AppInfoUtils {
    @JvmStatic
    fun getAppInfo(): Any = "app"
}

object DeviceIdProvider {
    private var source: Any? = null

    @JvmStatic
    fun init(source: Any) {
        this.source = source
    }

    @JvmStatic
    fun getDeviceId(context: Context): String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
}
