// Stand-in for ExoPlayer's AnalyticsListener (obfuscated name x4.b_2): its callbacks as the dispatcher
// calls them (all default no-ops); a_2 = EventTime. ExoPlayer is not served on Maven Central and nothing in the app starts a player, so this only carries what the merged dispatcher code touches.
package x4;

public interface b_2 {

    default void f() {
    }

    default void q0() {
    }

    default void R() {
    }

    default void I() {
    }

    default void i0() {
    }

    default void Q() {
    }

    default void P() {
    }

    default void p0() {
    }

    default void o() {
    }

    default void K() {
    }

    final class a_2 {
    }
}
