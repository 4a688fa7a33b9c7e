package app.ads;

/**
 * Display settings of one banner handed to a banner view.
 */
public class BannerSettings {
}
