package providers;

/**
 * Where an ads.slot.AdManager hands its banner; the mini-app's provider is an
 * adapters.WrapperHolder around its ads.bridge.AdBannerController.
 */
public interface BannerProvider {
}
