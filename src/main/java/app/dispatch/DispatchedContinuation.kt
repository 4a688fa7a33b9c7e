package app.dispatch

import app.coroutine.CoroutineDispatcher
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

/**
 * The continuation a CoroutineDispatcher hands out when it intercepts one: each resume goes
 * through the dispatcher, unless the dispatcher says no dispatch is needed.
 */
class DispatchedContinuation<in T>(
    val dispatcher: CoroutineDispatcher,
    val continuation: Continuation<T>
) : Continuation<T> {
    override val context: CoroutineContext
        get() = continuation.context

    override fun resumeWith(result: Result<T>) {
        if (dispatcher.isDispatchNeeded(context)) {
            dispatcher.dispatch(context, Runnable { continuation.resumeWith(result) })
        } else {
            continuation.resumeWith(result)
        }
    }

    /** Called when the dispatcher releases this continuation; it holds nothing to free. */
    fun release() {}

    override fun toString(): String = "DispatchedContinuation[$dispatcher, $continuation]"
}
