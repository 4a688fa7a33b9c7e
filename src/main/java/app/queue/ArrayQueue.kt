package app.queue

/**
 * Ring buffer of the event loop's tasks. The loop itself writes at tail and reads at head; the
 * array length stays a power of two so both indices wrap with a mask.
 */
class ArrayQueue<T : Any> {
    var elements: Array<Any?> = arrayOfNulls(16)
    var head = 0
    var tail = 0

    /** Called once tail has caught up with head: doubles the array, oldest task first. */
    fun ensureCapacity() {
        val currentSize = elements.size
        val newElements = arrayOfNulls<Any?>(currentSize shl 1)
        elements.copyInto(newElements, 0, head)
        elements.copyInto(newElements, currentSize - head, 0, head)
        elements = newElements
        head = 0
        tail = currentSize
    }
}
