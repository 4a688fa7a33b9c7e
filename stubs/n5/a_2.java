// Stand-in for ExoPlayer's Metadata (obfuscated name n5.a_2), an event payload. ExoPlayer is not served on Maven Central and nothing in the app starts a player, so this only carries what the merged dispatcher code touches.
package n5;

public final class a_2 {
}
