/*
 * Opens VK Pay with the promo sign-up fragment appended to its URL; used when the user has no VK
 * Pay.
 */
package passport;

public final class PromoSignUpAction extends ss.m_2 implements rs.a_2 {
    public final EcoMenuController host;

    public PromoSignUpAction(EcoMenuController ecoMenuController) {
        super(0);
        this.host = ecoMenuController;
    }

    @Override
    public final Object invoke() {
        this.host.openVkPay("#promo=vkconnect-sign-up");
        return kotlin.Unit.INSTANCE;
    }
}
