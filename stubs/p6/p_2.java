// Stand-in for ExoPlayer's VideoSize (obfuscated name p6.p_2), an event payload. ExoPlayer is not served on Maven Central and nothing in the app starts a player, so this only carries what the merged dispatcher code touches.
package p6;

public final class p_2 {
}
