package app.superapp.bridge;

/**
 * What the mini app's screen shows in place of the page: the page's own content, or a placeholder
 * (loading, error) whose callback hears when it shows and when loading the page failed.
 */
public abstract class PlaceholderInfo {

    /** The page itself is shown, no placeholder over it. */
    public static final class Content extends PlaceholderInfo {
    }

    /** Hears the placeholder's changes (BridgeController.placeholderCallback). */
    public interface Callback {
        void onVisibilityChanged(boolean visible);

        void onFailure(Throwable error);
    }
}
