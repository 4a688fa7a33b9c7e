package app.ids;

/**
 * A device id the API requests carry: the request param's key and the stored id (null when none).
 */
public interface IdProvider {

    String getKey();

    String getId();
}
