/*
 * When invoked, asks the owning controller to reload and returns Unit.
 */
package app.superapp.bridge;

public final class RefreshAction extends ss.m_2 implements rs.a_2 {
    public final BridgeController owner;

    public RefreshAction(BridgeController owner_) {
        super(0);
        this.owner = owner_;
    }

    @Override
    public final Object invoke() {
        this.owner.reload();
        return kotlin.Unit.INSTANCE;
    }
}
