// Stand-in for the stat SDK's event schema.
package schema

object SchemeStat {
    enum class EventType { TOKEN_RELOAD_FROM_AM }
}
