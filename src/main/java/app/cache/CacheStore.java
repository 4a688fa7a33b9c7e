package app.cache;

import app.contract.ScreenApi;

/**
 * The kit's network client as CoreConfig hands it out (getNetworkClient): one per process, also
 * registered as an observer of the mini-app screens' events.
 */
public final class CacheStore implements ScreenApi {
}
