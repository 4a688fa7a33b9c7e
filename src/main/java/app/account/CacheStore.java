package app.account;

/**
 * The superapp API's cache; Dependencies sets the default one.
 */
public interface CacheStore {
}
