/*
 * When invoked, opens the owning controller's current screen URL through ActivityHost, with true
 * and the other arguments fixed.
 */
package app.superapp.bridge;

import host.ActivityHost;

public final class ShowDialogAction extends ss.m_2 implements rs.a_2 {
    public final BridgeController owner;

    public ShowDialogAction(BridgeController owner_) {
        super(0);
        this.owner = owner_;
    }

    @Override
    public final Object invoke() {
        BridgeController owner = this.owner;
        ActivityHost.Companion.open(owner, owner.screenController.getUrl(), true, null, null, false, false, 44, null);
        return kotlin.Unit.INSTANCE;
    }
}
