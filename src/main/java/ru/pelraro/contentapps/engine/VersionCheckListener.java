/*
 * Callback that receives the checker once the store page has been checked.
 */
package ru.pelraro.contentapps.engine;

public interface VersionCheckListener {
    public void onVersionChecked(AppVersionChecker version);
}
