// Shrinker-made StringBuilder outline (recovered name a.MessageFormatter): of(start) = new StringBuilder(start).
package a;

public final class MessageFormatter {

    private MessageFormatter() {
    }

    public static StringBuilder of(String start) {
        return new StringBuilder(start);
    }
}
