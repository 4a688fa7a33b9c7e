package ru.pelraro.mailnews.arch.repository;

/**
 * The key of the page after a loaded one of the list with this id.
 *
 * @param <K> the list's id
 * @param <V> the page key
 */
public interface PageKeySource<K, V> {

    /**
     * Null when the loaded page is the last one.
     */
    V nextKey(K id, V loaded);
}
