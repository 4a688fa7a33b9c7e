/*
 * Opens the bare VK Pay URL through its controller; the VK Pay click handler runs it for the open
 * state without a hook.
 */
package passport;

public final class PayEmptyLinkAction2 extends ss.m_2 implements rs.a_2 {
    public final EcoMenuController host;

    public PayEmptyLinkAction2(EcoMenuController ecoMenuController) {
        super(0);
        this.host = ecoMenuController;
    }

    @Override
    public final Object invoke() {
        this.host.openVkPay("");
        return kotlin.Unit.INSTANCE;
    }
}
