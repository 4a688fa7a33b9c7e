package app.launch;

/**
 * The device's flashlight as the mini apps' flash calls see it (AppActionConsumer, FLASH_GET_INFO): whether there is
 * one is the camera flash feature the caller reads from the package manager.
 */
public final class FlashlightSupport {
    public static final FlashlightSupport INSTANCE = new FlashlightSupport();

    private FlashlightSupport() {
    }
}
