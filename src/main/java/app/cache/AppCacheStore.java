/*
 * Owns one AppCacheLru; replace returns cache.c's result for the key, taken before the key and the
 * new state are passed to cache.d.
 */
package app.cache;

import app.ui5.AppHub;

public final class AppCacheStore {
  public final AppCacheLru cache;

  public AppCacheStore(int size, AppHub appHub) {
    this.cache = new AppCacheLru(size, appHub);
  }

  public final AppCacheState replace(long key, AppCacheState value) {
    AppCacheState old = (AppCacheState) cache.c(key);
    cache.d(key, value);
    return old;
  }
}
