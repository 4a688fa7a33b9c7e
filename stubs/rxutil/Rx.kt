// Stand-ins for the sign-in SDK's shared rx callbacks: ignore a value, log an error.
package rxutil

import android.util.Log
import io.reactivex.rxjava3.functions.Consumer

object RxConsumers {
    @JvmField
    val emptyConsumer: Consumer<Any> = Consumer { }

    @JvmField
    val errorLogger: Consumer<Throwable> = Consumer { Log.w("Rx", it) }
}

object RxHandlers {
    @JvmField
    val successConsumer: Consumer<Any> = Consumer { }

    @JvmField
    val errorLogger: Consumer<Throwable> = Consumer { Log.w("Rx", it) }
}
