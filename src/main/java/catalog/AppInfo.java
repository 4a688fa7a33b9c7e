package catalog;

/**
 * A mini app as the host keeps it for the screen showing it; recommended is whether the user
 * recommends it (a recommendation change sets it).
 */
public final class AppInfo {
    public boolean recommended;
}
