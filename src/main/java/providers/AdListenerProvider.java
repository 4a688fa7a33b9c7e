package providers;

/**
 * What an ads.slot.AdManager reports its ad outcomes to; the mini-app's listener is
 * ads.bridge.NativeAdListener (through listeners.AdListener).
 */
public interface AdListenerProvider {
}
