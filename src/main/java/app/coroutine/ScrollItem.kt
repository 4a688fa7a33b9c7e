package app.coroutine

import kotlin.coroutines.CoroutineContext

/** The dispatcher that never dispatches: blocks run in place, on the thread that resumes them. */
object ScrollItem : CoroutineDispatcher() {
    override fun isDispatchNeeded(context: CoroutineContext): Boolean = false

    override fun dispatch(context: CoroutineContext, block: Runnable) {
        block.run()
    }

    override fun toString(): String = "Dispatchers.Unconfined"
}
