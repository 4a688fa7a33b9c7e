// Stand-in for a shrinker-merged holder class (recovered name adapters.WrapperHolder); here only the
// reward handed to RewardedAd listeners, which the ad stand-in never grants.
package adapters;

public class WrapperHolder {
}
