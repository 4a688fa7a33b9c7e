package app.launch;

/**
 * Where a mini app was opened from, carried by Route.AppRoute and read back through the screen data.
 */
public enum EntryPoint {
    UNKNOWN
}
