// Stand-in for an ExoPlayer extractor (obfuscated name e5.b_2). ExoPlayer is not served on Maven Central and nothing in the app starts a player, so this only carries what the merged dispatcher code touches.
package e5;

public final class b_2 implements b5.i_2 {
}
