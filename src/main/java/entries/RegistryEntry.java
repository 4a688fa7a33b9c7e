package entries;

/**
 * One named entry of an ad slot's registry.
 */
public class RegistryEntry {
}
