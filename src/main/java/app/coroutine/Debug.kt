package app.coroutine

/** Debug text of coroutine objects. */
object Debug {
    /** The object's identity hash in hex, as toString() shows it after the '@'. */
    fun hexAddress(obj: Any): String = Integer.toHexString(System.identityHashCode(obj))
}
