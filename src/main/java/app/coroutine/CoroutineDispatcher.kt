/*
 * Provides the base dispatcher that sits in a coroutine context under the ContinuationInterceptor
 * key. Work is sent through dispatch. Interception wraps each continuation in a
 * DispatchedContinuation, and release takes it back through that same type. Polymorphic get and
 * minusKey make lookups by either key find this element.
 */
package app.coroutine

import app.dispatch.DispatchedContinuation
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.AbstractCoroutineContextKey
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.getPolymorphicElement
import kotlin.coroutines.minusPolymorphicKey

public abstract class CoroutineDispatcher :
    AbstractCoroutineContextElement(ContinuationInterceptor), ContinuationInterceptor {

    /**
     * Lets context[CoroutineDispatcher] find the element stored under ContinuationInterceptor, and
     * yields null when that element is not a CoroutineDispatcher.
     */
    @ExperimentalStdlibApi
    public companion object Key : AbstractCoroutineContextKey<ContinuationInterceptor, CoroutineDispatcher>(
        ContinuationInterceptor,
        { it as? CoroutineDispatcher })

    public abstract fun dispatch(context: CoroutineContext, block: Runnable)

    public open fun dispatchYield(context: CoroutineContext, block: Runnable) = dispatch(context, block)

    /**
     * Returns false only when this dispatcher is a ScrollItem, unless a subclass overrides it.
     */
    public open fun isDispatchNeeded(context: CoroutineContext): Boolean = !(this is ScrollItem)

    @ExperimentalStdlibApi
    public override operator fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? =
        getPolymorphicElement(key)

    @ExperimentalStdlibApi
    public override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext =
        minusPolymorphicKey(key)

    public final override fun <T> interceptContinuation(continuation: Continuation<T>): Continuation<T> =
        DispatchedContinuation(this, continuation)

    public override fun releaseInterceptedContinuation(continuation: Continuation<*>) {
        // The cast throws ClassCastException for any continuation not produced by
        // interceptContinuation above.
        val dispatched = continuation as DispatchedContinuation<*>
        dispatched.release()
    }

    override fun toString(): String = "${javaClass.simpleName}@${Debug.hexAddress(this)}"
}
