package app.account;

/** The store the super app kit keeps cached replies in; Dependencies.cacheStore. */
public interface CacheStore {
}
