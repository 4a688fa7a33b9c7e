// Stand-in for ExoPlayer's Consumer (obfuscated name o6.h_2): h(value) = accept. ExoPlayer is not served on Maven Central and nothing in the app starts a player, so this only carries what the merged dispatcher code touches.
package o6;

public interface h_2 {
    void h(Object value);
}
