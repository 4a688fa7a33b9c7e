package logging;

/** A plain message for the sign-in log. */
public class Message extends Logger2.Event {
    public Message(String message) {
        super(message, null);
    }
}
