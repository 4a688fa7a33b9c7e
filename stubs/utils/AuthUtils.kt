// Stand-ins for the sign-in SDK's logger and main-thread helper.
package utils

import android.os.Handler
import android.os.Looper
import android.util.Log

class LogMessage(val text: String)

object AuthLogger {
    @JvmField
    var delegate: Any? = null

    @JvmStatic
    fun log(message: LogMessage) {
        Log.d("AuthLogger", message.text)
    }
}

object ThreadUtils {
    @JvmStatic
    fun runOnMainThread(action: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) action() else Handler(Looper.getMainLooper()).post(action)
    }
}
