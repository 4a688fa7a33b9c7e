package services;

import database.DatabaseApi;

/**
 * The API's service groups, one per process.
 */
public final class Services {
    private static final Services INSTANCE = new Services();

    public final DatabaseApi database = new DatabaseApi();

    private Services() {
    }

    public static Services get() {
        return INSTANCE;
    }
}
