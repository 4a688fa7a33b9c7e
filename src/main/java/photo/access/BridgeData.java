package photo.access;

/**
 * The content an item of a clip box holds: the value the bridge sends the page when the item is
 * picked.
 */
public interface BridgeData {

    String getValue();
}
