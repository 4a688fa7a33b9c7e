// Stand-in for the superapp kit's logger registry (recovered name logging.ErrorLogger): the host's logger is added
// to the registry's list; the kit writes nothing through it here.
package logging

object ErrorLogger {
    class Registry {
        @JvmField val loggers: MutableList<LoggerAdapter> = mutableListOf()
    }

    /** The host's logger as the kit keeps it. */
    class LoggerAdapter(@JvmField val logger: Any)

    private val registry = Registry()

    @JvmStatic fun registry(): Registry = registry
}
