/*
 * Rx error consumer that prints the stack trace of each throwable it receives; its shared instance
 * is passed as an error handler.
 */
package ru.pelraro.contentapps.engine.activity

import io.reactivex.functions.Consumer

/**
 * Prints exception stacktrace.
 */
internal class StackTraceConsumer<T> : Consumer<Throwable> {

    override fun accept(throwable: Throwable) {
        throwable.printStackTrace()
    }

    companion object {
        val instance = StackTraceConsumer<Any>()
    }
}
