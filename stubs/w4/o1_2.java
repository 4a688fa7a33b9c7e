// Stand-in for ExoPlayer's Tracks (obfuscated name w4.o1_2), an event payload. ExoPlayer is not served on Maven Central and nothing in the app starts a player, so this only carries what the merged dispatcher code touches.
package w4;

public final class o1_2 {
}
