/*
 * Opens the passport screen through VkSdkCore with the host controller's context and a null second
 * argument, failing fast with a NullPointerException if the host is null.
 */
package passport;

import app.auth.VkSdkCore;
import java.util.Objects;

public final class ResetAction extends ss.m_2 implements rs.a_2 {
    public final EcoMenuController host;

    public ResetAction(EcoMenuController ecoMenuController) {
        super(0);
        this.host = ecoMenuController;
    }

    @Override
    public final Object invoke() {
        EcoMenuController ecoMenuController = this.host;
        Objects.requireNonNull(ecoMenuController);
        VkSdkCore.instance.openPassport(ecoMenuController.context, null);
        return kotlin.Unit.INSTANCE;
    }
}
