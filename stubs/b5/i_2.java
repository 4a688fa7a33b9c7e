// Stand-in for ExoPlayer's Extractor (obfuscated name b5.i_2). ExoPlayer is not served on Maven Central and nothing in the app starts a player, so this only carries what the merged dispatcher code touches.
package b5;

public interface i_2 {
}
