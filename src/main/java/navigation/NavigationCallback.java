package navigation;

/**
 * Told when a mini app is launched from a url: in a new screen or in place of the current one.
 */
public interface NavigationCallback {

    void onLaunch(long appId);

    void onLaunchReplace(long appId);
}
