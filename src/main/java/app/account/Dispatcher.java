package app.account;

/** Dependencies.dispatcher. */
public interface Dispatcher {
}
