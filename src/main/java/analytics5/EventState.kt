/*
 * Tracks the first and last State seen for an event and derives sequence ids from them. Equality
 * and hashing use only startState and endState, so the private clock store never affects them.
 */
package analytics5

internal class EventState {
  var startState: State? = null
  var endState: State? = null

  private val store = SessionClock()

  /**
   * Without a start state, the base comes from the session clock through g, so nextId can change
   * between reads; with startState.sequence 41 it is 42.
   */
  val nextId get() = (startState?.sequence ?: store.clock.value.g(1_000, 10_000_000)) + 1
  val startId get() = startState?.sequence ?: 0
  val endId get() = endState?.sequence ?: 0

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (javaClass != other?.javaClass) return false

    other as EventState

    if (startState != other.startState) return false
    if (endState != other.endState) return false

    return true
  }

  override fun hashCode(): Int {
    var result = startState?.hashCode() ?: 0
    result = 31 * result + (endState?.hashCode() ?: 0)
    return result
  }

  class State(val sequence: Int, val timestamp: String) {

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (javaClass != other?.javaClass) return false

      other as State

      if (sequence != other.sequence) return false
      if (timestamp != other.timestamp) return false

      return true
    }

    override fun hashCode(): Int {
      var result = sequence
      result = 31 * result + timestamp.hashCode()
      return result
    }
  }
}
