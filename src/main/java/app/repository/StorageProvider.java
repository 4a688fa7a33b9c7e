package app.repository;

import app.rubrics.datasource.SharedPrefsStorage;

/**
 * The app's local storage as Koin hands it on (localStorageDefinition): the shared-preferences
 * storage the cookie jobs read and write.
 */
public final class StorageProvider {
    public final SharedPrefsStorage prefs;

    public StorageProvider(SharedPrefsStorage prefs) {
        this.prefs = prefs;
    }
}
