/*
 * Reloads the eco menu through the static refreshMenu, which cancels any pending page fetch; run
 * for the Active VK Combo state.
 */
package passport;

public final class RefreshEcoMenuAction extends ss.m_2 implements rs.a_2 {
    public final EcoMenuController host;

    public RefreshEcoMenuAction(EcoMenuController ecoMenuController) {
        super(0);
        this.host = ecoMenuController;
    }

    @Override
    public final Object invoke() {
        EcoMenuController.refreshMenu(this.host);
        return kotlin.Unit.INSTANCE;
    }
}
