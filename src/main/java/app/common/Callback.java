package app.common;

/**
 * Marks a holder that hands its services to callbacks (app.superapp.SuperappServices); it
 * declares nothing of its own.
 */
public interface Callback {
}
