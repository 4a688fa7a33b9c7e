// Stand-in for a shrinker-merged holder class (recovered name adapters.WrapperHolder): the reward
// handed to RewardedAd listeners (which the ad stand-in never grants), and the holder of the value
// it was made for, as the banner provider of an ads.slot.AdManager holds its AdBannerController.
package adapters;

public class WrapperHolder implements providers.BannerProvider {

    public final Object value;

    public WrapperHolder(Object value) {
        this.value = value;
    }
}
