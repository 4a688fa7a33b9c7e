package config;

/**
 * Constants of the API calls.
 */
public final class Constants {
    /** The API version the calls name (the one RequestParams and ApiCall send). */
    public static final String API_VERSION = "5.196";

    private Constants() {
    }
}
