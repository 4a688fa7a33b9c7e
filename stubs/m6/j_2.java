// Stand-in for ExoPlayer's TrackSelectionArray (obfuscated name m6.j_2). ExoPlayer is not served on Maven Central and nothing in the app starts a player, so this only carries what the merged dispatcher code touches.
package m6;

public final class j_2 {
}
