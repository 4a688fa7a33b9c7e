/*
 * Prints the stack trace of every Throwable it receives, and is shared as one RxJava error
 * Consumer through its companion instance.
 */
package ru.pelraro.contentapps.engine.activity

import io.reactivex.functions.Consumer

internal class ErrorLogger<T> : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        throwable.printStackTrace()
    }

    companion object {
        val instance = ErrorLogger<Any>()
    }
}
