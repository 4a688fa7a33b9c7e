package app.ads;

/**
 * The video of a banner: whether it starts muted, and its preview image and the fallback image.
 */
public class VideoData {
    public boolean isMuted;
    public AdBaseModel image;
    public AdBaseModel fallbackImage;
}
