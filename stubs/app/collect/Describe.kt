// Stand-in for kotlin-stdlib's Throwable.stackTraceToString() under its recovered name app.collect.describe.
package app.collect

fun Throwable.describe(): String = stackTraceToString()
