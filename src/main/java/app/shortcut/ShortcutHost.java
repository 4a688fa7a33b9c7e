package app.shortcut;

/**
 * The activity a ShortcutLauncher drives (ShortcutActivity); the launcher and its callbacks cast it
 * back to ShortcutActivity to reach its views and fragments.
 */
public interface ShortcutHost {
}
