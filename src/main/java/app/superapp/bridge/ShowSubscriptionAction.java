/*
 * When invoked, tells the handler's view to go back, passing true, and returns Unit.
 */
package app.superapp.bridge;

public final class ShowSubscriptionAction extends ss.m_2 implements rs.a_2 {
    public final BridgeHandler owner;

    public ShowSubscriptionAction(BridgeHandler owner_) {
        super(0);
        this.owner = owner_;
    }

    @Override
    public final Object invoke() {
        this.owner.view.onBackPressed(true);
        return kotlin.Unit.INSTANCE;
    }
}
