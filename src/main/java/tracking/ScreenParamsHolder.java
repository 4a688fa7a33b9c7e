package tracking;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The extra parameters of each auth screen, kept until the screen's next event is tracked. Written
 * from its callers: the verification flow puts a screen's list here before it navigates.
 */
public final class ScreenParamsHolder {
    public final Map<Object, Object> params = new ConcurrentHashMap<>();
}
