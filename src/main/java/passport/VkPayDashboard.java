package passport;

/**
 * The VK Pay dashboard cell's state as its click handler reads it: Fallback opens VK Pay at once,
 * Regular and Restricted ask the hook first, SignUp opens the promo sign-up link.
 */
public abstract class VkPayDashboard {

    public static final class Fallback extends VkPayDashboard {
    }

    public static final class Regular extends VkPayDashboard {
    }

    public static final class Restricted extends VkPayDashboard {
    }

    public static final class SignUp extends VkPayDashboard {
    }
}
