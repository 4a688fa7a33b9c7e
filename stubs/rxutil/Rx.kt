// Stand-ins for the sign-in SDK's shared rx callbacks: ignore a value, log an error.
package rxutil

import android.util.Log
import io.reactivex.rxjava3.functions.Consumer

object RxConsumers {
    /** For the app's own (RxJava 2) streams. */
    @JvmField
    val emptyConsumer: io.reactivex.functions.Consumer<Any> = io.reactivex.functions.Consumer { }

    @JvmField
    val errorLogger: Consumer<Throwable> = Consumer { Log.w("Rx", it) }
}

object RxHandlers {
    @JvmField
    val successConsumer: Consumer<Any> = Consumer { }

    /** For the app's own (RxJava 2) streams. */
    @JvmField
    val errorLogger: io.reactivex.functions.Consumer<Throwable> = io.reactivex.functions.Consumer { Log.w("Rx", it) }
}
