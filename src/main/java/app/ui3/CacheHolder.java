package app.ui3;

import android.os.SystemClock;

/**
 * Shared click throttle (ViewUtilsKt.getCache()): a tap within the window of the last tap let
 * through is throttled; a tap after it is let through and starts a new window.
 */
public final class CacheHolder {
    public final long windowMillis;
    private long lastMillis = Long.MIN_VALUE;

    public CacheHolder(long windowMillis) {
        this.windowMillis = windowMillis;
    }

    public boolean isThrottled() {
        return isThrottled(windowMillis);
    }

    public synchronized boolean isThrottled(long window) {
        long now = SystemClock.uptimeMillis();
        if (lastMillis != Long.MIN_VALUE && now - lastMillis < window) {
            return true;
        }
        lastMillis = now;
        return false;
    }
}
