package app.ads;

/**
 * The banners parsed from one ad answer.
 */
public class BaseSlots {
}
