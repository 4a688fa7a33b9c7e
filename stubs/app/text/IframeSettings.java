// Shrinker-made StringBuilder outline under a recovered name (app.text.IframeSettings): a(str) = new StringBuilder(str).
package app.text;

public final class IframeSettings {

    private IframeSettings() {
    }

    public static StringBuilder a(String start) {
        return new StringBuilder(start);
    }
}
