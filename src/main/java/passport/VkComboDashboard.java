package passport;

/**
 * The VK Combo dashboard cell's state as its click handler reads it: Enabled (the subscription is
 * on) or Disabled (it can be turned on). Both open the eco menu; the hook gets TRUE or FALSE.
 */
public abstract class VkComboDashboard {

    public static final class Enabled extends VkComboDashboard {
    }

    public static final class Disabled extends VkComboDashboard {
    }
}
