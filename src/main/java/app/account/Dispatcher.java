package app.account;

/**
 * The superapp API's dispatcher; Dependencies sets the default one.
 */
public interface Dispatcher {
}
