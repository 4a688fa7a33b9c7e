/*
 * Declares a single getter that returns a news id as a long.
 */
package ru.pelraro.contentapps.engine.interfaces;

public interface NewsIdProvider {
    public long getNewsId();
}
