/*
 * An item a loader fetches: its id and whether it has finished loading.
 */
package app.superapp.bridge;

public interface LoadResult {
    int getId();

    boolean isLoaded();
}
