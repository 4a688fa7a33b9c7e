package app.ads;

/**
 * The screen a banner view is shown on, handed to the view by whoever builds it.
 */
public class Screen {
}
