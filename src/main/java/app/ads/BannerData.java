package app.ads;

/**
 * The content of one banner handed to a banner view.
 */
public class BannerData {
}
