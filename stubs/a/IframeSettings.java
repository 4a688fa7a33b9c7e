// Shrinker-made StringBuilder outline (recovered name a.IframeSettings): newBuilder(str) = new StringBuilder(str).
package a;

public final class IframeSettings {

    private IframeSettings() {
    }

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }
}
