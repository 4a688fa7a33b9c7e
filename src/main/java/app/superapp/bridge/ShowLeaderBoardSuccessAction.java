/*
 * Reports that the leaderboard box succeeded by sending the web view a JSON object whose success
 * field is true.
 */
package app.superapp.bridge;

import kotlin.jvm.internal.Intrinsics;
import org.json.JSONObject;
import photo.access.BridgeMethod;
import ui.ViewContract;

public final class ShowLeaderBoardSuccessAction extends ss.m_2 implements rs.a_2 {
    public final BridgeHandler owner;

    public ShowLeaderBoardSuccessAction(BridgeHandler owner_) {
        super(0);
        this.owner = owner_;
    }

    @Override
    public final Object invoke() {
        // The checked JSONException from put goes through rethrow$ unchanged, since this
        // callback's signature cannot declare it.
        try {
            JSONObject result = new JSONObject().put("success", true);
            ViewContract viewContract = this.owner.view;
            BridgeMethod bridgeMethod = BridgeMethod.SHOW_LEADER_BOARD_BOX;
            Intrinsics.checkNotNullExpressionValue(result, "result");
            // If the view call throws, that throwable also passes through the catch and is
            // rethrown as is.
            viewContract.onReceived(bridgeMethod, result);
            return kotlin.Unit.INSTANCE;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    // Passes the checked JSONException on without declaring it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
