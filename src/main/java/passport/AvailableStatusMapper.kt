package passport

import com.vk.core.utils.newtork.NetworkStatus
import io.reactivex.functions.Function

object AvailableStatusMapper : Function<Any?, NetworkStatus.Available> {
    override fun apply(result: Any): NetworkStatus.Available {
        // Any other input throws ClassCastException (RxJava never hands on null).
        return result as NetworkStatus.Available
    }
}
