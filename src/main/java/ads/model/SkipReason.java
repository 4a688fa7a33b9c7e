/*
 * Reasons an ad slot can be skipped, paired with AdType in AdSlotSkipInfo.
 */
package ads.model;

public enum SkipReason {
    TIMEOUT,
    NETWORK_NO_AD,
    NETWORK_ERROR
}
