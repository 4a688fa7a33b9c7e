// Stand-in for the statistics SDK's default time provider (recovered name app.clock.DefaultTimeProvider): the
// current time, which the dispatcher reads from TimeSource.
package app.clock;

public final class DefaultTimeProvider {
}
