/*
 * When invoked, reports a new RuntimeException with no message to the owner's placeholder callback
 * as a failure.
 */
package app.superapp.bridge;

public final class ThrowRuntimeErrorAction extends ss.m_2 implements rs.a_2 {
    public final BridgeController owner;

    public ThrowRuntimeErrorAction(BridgeController owner_) {
        super(0);
        this.owner = owner_;
    }

    @Override
    public final Object invoke() {
        ((PlaceholderInfo.Callback) this.owner.placeholderCallback).onFailure(new RuntimeException());
        return kotlin.Unit.INSTANCE;
    }
}
