/*
 * Keeps a lazily created ring-buffer queue of AdParams tasks. Subclasses fill it with enqueue and
 * drain it one task at a time with processNextTask. A use count decides when shutdown may run.
 * nextTime runs a task as a side effect: it returns 0 after running one and Long.MAX_VALUE when
 * the queue was empty.
 */
package app.coroutine

import app.queue.ArrayQueue

public abstract class EventLoop : CoroutineDispatcher() {

    companion object {
        const val ZERO = 0
    }

    private var useCount: Long = 0

    private var shutdownRequested: Boolean = false

    private var queue: ArrayQueue<AdParams<*>>? = null

    public open fun nextTime(): Long = if (processNextTask()) ZERO.toLong() else Long.MAX_VALUE
    public open fun shutdown() {}

    protected fun enqueue(task: AdParams<*>) {
        var queue = queue
        if (queue == null) {
            queue = ArrayQueue()
            this.queue = queue
        }
        val elements = queue.elements
        val tail = queue.tail
        elements[tail] = task
        // The mask wraps the index only when elements.size is a power of two; with 8 slots, tail 7
        // becomes 8 and 7 = 0.
        queue.tail = (tail + 1) and (elements.size - 1)
        // The ring buffer is full once the tail reaches the head
        if (queue.tail == queue.head) {
            queue.ensureCapacity()
        }
    }

    protected fun processNextTask(): Boolean {
        val queue = queue ?: return false
        val head = queue.head
        var task: AdParams<*>? = null
        if (head != queue.tail) {
            val elements = queue.elements
            val element = elements[head]
            // Clearing the slot drops the queue's reference before the task runs; head equal to
            // tail means the queue is empty.
            elements[head] = null
            queue.head = (head + 1) and (elements.size - 1)
            task = element as AdParams<*>
        }
        return (task ?: return false).let {
            it.run()
            true
        }
    }

    // Unconfined uses are counted in the upper 32 bits
    private fun useCountDelta(unconfined: Boolean): Long = if (unconfined) 1L shl 32 else 1L

    /**
     * One unconfined use and two ordinary uses give (1 shl 32) + 2, so this is true; two ordinary
     * uses alone give 2, so it is false.
     */
    internal fun isUnconfinedLoopActive(): Boolean = useCount >= useCountDelta(true)

    internal fun decrementUseCount(unconfined: Boolean = false) {
        useCount -= useCountDelta(unconfined)
        if (useCount > 0L) return
        if (shutdownRequested) shutdown()
    }

    internal fun incrementUseCount(unconfined: Boolean = false) {
        useCount += useCountDelta(unconfined)
        if (!unconfined) shutdownRequested = true
    }
}
