// Stand-in for an ExoPlayer extractor of the ts package (obfuscated name k5.c_2). ExoPlayer is not served on Maven Central and nothing in the app starts a player, so this only carries what the merged dispatcher code touches.
package k5;

public final class c_2 implements b5.i_2 {
}
