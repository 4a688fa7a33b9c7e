// Stand-in for ExoPlayer's DrmSessionEventListener (obfuscated name a5.i_2): a_2 = one event sent to it
// (a = the call). ExoPlayer is not served on Maven Central and nothing in the app starts a player, so this only carries what the merged dispatcher code touches.
package a5;

public interface i_2 {

    interface a_2 {
        void a();
    }
}
