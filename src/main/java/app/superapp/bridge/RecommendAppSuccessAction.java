/*
 * Reports a successful recommend-app request by sending the web view a JSON object whose result
 * field is true.
 */
package app.superapp.bridge;

import kotlin.jvm.internal.Intrinsics;
import org.json.JSONObject;
import photo.access.BridgeMethod;
import ui.ViewContract;

public final class RecommendAppSuccessAction extends ss.m_2 implements rs.a_2 {
    public final BridgeHandler owner;

    public RecommendAppSuccessAction(BridgeHandler owner_) {
        super(0);
        this.owner = owner_;
    }

    @Override
    public final Object invoke() {
        // JSONObject.put declares a checked JSONException that this no-argument callback cannot
        // declare, so the try block passes any throwable to rethrow$ unchanged.
        try {
            ViewContract viewContract = this.owner.view;
            JSONObject result = new JSONObject().put("result", true);
            Intrinsics.checkNotNullExpressionValue(result, "JSONObject().put(\"result\", true)");
            viewContract.onReceived(BridgeMethod.RECOMMEND_APP, result);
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
