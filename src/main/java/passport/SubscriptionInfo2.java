package passport;

/**
 * The passport router as the loader holds it; EcoMenuController implements it.
 */
public interface SubscriptionInfo2 {
}
