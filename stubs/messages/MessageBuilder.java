// Shrinker-made outline helper under a recovered name (messages.MessageBuilder): a StringBuilder started
// with the given parts, for the caller to append to.
package messages;

public final class MessageBuilder {

    private MessageBuilder() {
    }

    public static StringBuilder concat(Object p0, Object p1, Object p2, Object p3) {
        return new StringBuilder().append(p0).append(p1).append(p2).append(p3);
    }
}
