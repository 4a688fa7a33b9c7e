package providers;

/**
 * Where an ads.slot.AdManager hands its banner; the mini-app's provider is an
 * adapters.WrapperHolder around its ads.bridge.AdBannerController.
 */
public interface BannerProvider {

    /** The banner could not be shown: the mini app is told with this message (null: the default one). */
    default void showCustomError(String message) {
    }

    /** The loaded banner's view is ready to be shown for the ad data the mini app asked with. */
    default void onBannerAdClicked(android.view.View view, ads.model.BannerAdUiData adUiData) {
    }
}
