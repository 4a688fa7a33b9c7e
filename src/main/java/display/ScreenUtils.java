package display;

/**
 * Screen helpers object; callers touch INSTANCE so that it is set up before they draw.
 */
public final class ScreenUtils {
    public static final ScreenUtils INSTANCE = new ScreenUtils();

    private ScreenUtils() {
    }
}
