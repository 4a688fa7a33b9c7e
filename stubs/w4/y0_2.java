// Stand-in for ExoPlayer's Player (obfuscated name w4.y0_2): d_2 = Player.Listener (S = onTracksChanged),
// b_2 = Player.Commands. ExoPlayer is not served on Maven Central and nothing in the app starts a player, so this only carries what the merged dispatcher code touches.
package w4;

public interface y0_2 {

    interface d_2 {
        void S(Object trackGroups, m6.j_2 selections);
    }

    final class b_2 {
    }
}
