package auth.askpassword;

import bus.EventChannel;

/**
 * One static channel that every user shares for AuthAction events.
 */
public final class ResultBus {
    public static final EventChannel<AuthAction> events = new EventChannel<>();
}
