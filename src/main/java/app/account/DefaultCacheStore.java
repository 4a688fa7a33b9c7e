package app.account;

/**
 * The CacheStore Dependencies starts with.
 */
public final class DefaultCacheStore implements CacheStore {
}
