// Stand-in for the superapp SDK's home-screen shortcut helper (recovered name shortcut.ShortcutHelper): the SDK
// can't be had; it keeps the shortcut being pinned (cleared when the request ends) and the request code it uses.
package shortcut;

public class ShortcutHelper {
    /** The request code of the pin-shortcut request. */
    public static int requestCode;
    /** The shortcut being pinned, null when none is. */
    public Object shortcut;
}
