// Stand-in for ExoPlayer's Player (obfuscated name w4.y0_2): d_2 = Player.Listener (S = onTracksChanged; i, r = other events, ignored by default),
// b_2 = Player.Commands. ExoPlayer is not served on Maven Central and nothing in the app starts a player, so this only carries what the merged dispatcher code touches.
package w4;

public interface y0_2 {

    interface d_2 {
        void S(Object trackGroups, m6.j_2 selections);

        default void i() {
        }

        default void r() {
        }
    }

    final class b_2 {
    }
}
