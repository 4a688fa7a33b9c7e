package passport

import com.vk.core.utils.newtork.NetworkStatus
import mr.g_2

object AvailableStatusMapper : g_2<Any?, NetworkStatus.Available> {
    override fun apply(result: Any): NetworkStatus.Available {
        // Any other input throws ClassCastException (RxJava never hands on null).
        return result as NetworkStatus.Available
    }
}
