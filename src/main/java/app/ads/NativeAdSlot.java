package app.ads;

/**
 * The native ad slot a mini app's ad manager holds while its native ads are asked for (AdManager.nativeAd);
 * finish() ends that request, whether the ads were shown or not.
 */
public final class NativeAdSlot {
    public boolean finished;

    public void finish() {
        finished = true;
    }
}
