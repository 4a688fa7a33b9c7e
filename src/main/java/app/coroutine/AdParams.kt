package app.coroutine

/** A task the event loop queues and later runs in place (a dispatched continuation step). */
abstract class AdParams<in T> : Runnable
