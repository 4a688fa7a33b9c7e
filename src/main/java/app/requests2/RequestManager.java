package app.requests2;

/**
 * Reloads the requests it manages; ReloadRunnable calls it with force false.
 */
public interface RequestManager {
   void reload(boolean force);
}
