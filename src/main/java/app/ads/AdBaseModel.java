package app.ads;

/**
 * A media item of a banner: position and count are read as its width and height in px.
 */
public class AdBaseModel {
    public int position;
    public int count;
}
