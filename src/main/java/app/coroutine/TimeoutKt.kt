package app.coroutine

import app.util.delay
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

private fun <U, T: U> runWithTimeout(
    coroutine: TimeoutCoroutine<U, in T>,
    block: suspend CoroutineScope.() -> T): Any?
{
    // Cancels the coroutine once the timeout elapses; the handle is disposed when the coroutine completes
    val handle = coroutine.uCont.context.delay.invokeOnTimeout(coroutine.delayMillis, coroutine, coroutine.context)
    // Registered before the block starts, so the timeout handle is disposed even when the block
    // finishes without suspending.
    coroutine.invokeOnCompletion(false, true, DisposeOnCompletion(handle))
    val result = try {
        block.startCoroutineUninterceptedOrReturn(coroutine, coroutine)
    } catch (e: Throwable) {
        CompletedExceptionally(e)
    }
    // The block suspended. Its result reaches the caller later through the coroutine itself.
    if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
    val state = coroutine.makeCompletingOnce(result)
    // Children are still running, so the caller stays suspended until they finish.
    if (state === COMPLETING_WAITING_CHILDREN) return COROUTINE_SUSPENDED
    if (state is CompletedExceptionally) {
        val cause = state.cause
        // Only the timeout of this very coroutine is not rethrown here
        if (cause !is TimeoutCoroutineException || cause.coroutine !== coroutine) {
            throw cause
        }
        // The block itself threw, so its own exception is rethrown rather than the result being
        // returned.
        if (result is CompletedExceptionally) {
            throw result.cause
        }
        return result
    }
    return state.unboxState()
}

suspend fun <T> withTimeoutOrNull(timeMillis: Long, block: suspend CoroutineScope.() -> T): T?  {
    // A zero or negative timeout returns null without running the block.
    if (timeMillis <= 0L) return null
    var coroutine: TimeoutCoroutine<T?, T>? = null
    try {
        return suspendCoroutineUninterceptedOrReturn { uCont ->
            val timeoutCoroutine = TimeoutCoroutine<T?, T>(timeMillis, uCont)
            // Kept so the catch below can tell this call's timeout apart from one raised by a
            // nested call.
            coroutine = timeoutCoroutine
            runWithTimeout(timeoutCoroutine, block)
        }
    } catch (e: TimeoutCoroutineException) {
        // Return null if it's our exception, otherwise propagate it upstream (e.g. in case of nested withTimeouts)
        if (e.coroutine === coroutine) {
            return null
        }
        throw e
    }
}
