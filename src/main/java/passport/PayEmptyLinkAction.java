/*
 * Opens VK Pay with an empty suffix, so the bare URL; the VK Pay click handler uses it for card
 * states.
 */
package passport;

public final class PayEmptyLinkAction extends ss.m_2 implements rs.a_2 {
    public final EcoMenuController host;

    public PayEmptyLinkAction(EcoMenuController ecoMenuController) {
        super(0);
        this.host = ecoMenuController;
    }

    @Override
    public final Object invoke() {
        this.host.openVkPay("");
        return kotlin.Unit.INSTANCE;
    }
}
