// Stand-in for ExoPlayer's ListenerSet (obfuscated name o6.n_2): a_2 = Event (b = invoke on a listener),
// b_2 = IterationFinishedEvent (j = invoke with the flags of the events sent). ExoPlayer is not served on Maven Central and nothing in the app starts a player, so this only carries what the merged dispatcher code touches.
package o6;

public final class n_2 {

    public interface a_2 {
        void b(Object listener);
    }

    public interface b_2 {
        void j(Object listener, k_2 flags);
    }
}
