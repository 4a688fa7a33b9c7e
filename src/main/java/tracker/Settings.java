package tracker;

/**
 * Settings of one ad slot's registry.
 */
public class Settings {
}
