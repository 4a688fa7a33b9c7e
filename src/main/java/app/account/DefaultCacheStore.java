/*
 * Default CacheStore with no members of its own; it only implements the interface.
 */
package app.account;

public final class DefaultCacheStore implements CacheStore {
}
