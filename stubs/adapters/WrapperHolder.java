// Stand-in for a shrinker-merged holder class (recovered name adapters.WrapperHolder): the reward
// handed to RewardedAd listeners (which the ad stand-in never grants), and the holder of the value
// it was made for, as the banner provider of an ads.slot.AdManager holds its AdBannerController;
// and, made from a Context, the sign-in SDK's trusted-host filter of external sign-in apps, whose
// signature check can't be had here: it trusts no host package; and, made from part of a byte array, a copy of
// those bytes (a key's bytes, as Tink's Bytes.copyFrom keeps them); and the holder a sign-in UI manager gives a
// fragment.
package adapters;

public class WrapperHolder implements providers.BannerProvider, auth.silent.HostPackageFilter, app.auth.AdHolder {

    public final Object value;

    public WrapperHolder(Object value) {
        this.value = value;
    }

    public WrapperHolder(byte[] data, int offset, int length) {
        this(java.util.Arrays.copyOfRange(data, offset, offset + length));
    }

    @Override
    public void showCustomError(String message) {
        if (value instanceof providers.BannerProvider) {
            ((providers.BannerProvider) value).showCustomError(message);
        }
    }

    @Override
    public void onBannerAdClicked(android.view.View view, ads.model.BannerAdUiData adUiData) {
        if (value instanceof providers.BannerProvider) {
            ((providers.BannerProvider) value).onBannerAdClicked(view, adUiData);
        }
    }

    @Override
    public boolean isHostAllowed(String packageName) {
        return false;
    }
}
