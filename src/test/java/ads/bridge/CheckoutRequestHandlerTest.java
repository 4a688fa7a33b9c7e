/*
 * Checks that CheckoutRequestHandler answers a bad checkout request with an error object carrying
 * a numeric error_code. PageBridge subclasses the mini-app bridge, grants every access request and
 * keeps only the payloads passed to sendError, in arrival order. code digs error_data.error_code
 * out of such a payload. The tests send requests one after another and read the recorded errors by
 * index.
 */
package ads.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.webview.handlers.MiniAppBridge;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import photo.access.BridgeMethod;

@RunWith(RobolectricTestRunner.class)
public class CheckoutRequestHandlerTest {

    /** Records the errors sent to the page. */
    private static final class PageBridge extends MiniAppBridge {
        /**
         * Filled by sendError in call order, so index 0 is the first request's answer. A list is
         * kept so the tests can also count how many answers arrived.
         */
        final List<JSONObject> errors = new ArrayList<>();

        @Override public void sendResult(BridgeMethod method, JSONObject data, String requestId) { }
        @Override public void sendError(BridgeMethod method, JSONObject error) { errors.add(error); }
        /**
         * Both access hooks return true, so access is not the cause of any error recorded in these
         * tests.
         */
        @Override public boolean checkAccess(BridgeMethod method, boolean force) { return true; }
        @Override public android.webkit.WebView getWebView() { return null; }
        @Override public void dispatchJson(JSONObject json) { }
        @Override public String getRequestId(BridgeMethod method) { return null; }
        @Override public void respondWithRequestId(BridgeMethod method, JSONObject data, String requestId) { }
        @Override public void emitEvent(BridgeMethod method, String value, JSONObject data) { }
        @Override public void sendResult(app.webapp.events.WebAppMethod method, app.webapp.events.ResponseWithRequestId response) { }
        @Override public void sendAction(app.webapp.events.WebAppMethod method, app.webapp.events.BridgeAction action) { }
        @Override public boolean requestAccess(photo.access.WebImageProvider provider, boolean force) { return true; }
        @Override public void send(BridgeMethod method, String json, boolean force) { }
    }

    /**
     * Throws a JSONException if error_data or error_code is absent, which fails the test instead
     * of yielding a default code.
     */
    private static int code(JSONObject error) throws Exception {
        return error.getJSONObject("error_data").getInt("error_code");
    }

    @Test
    public void incompleteOrUnreadableCheckoutIsAnsweredWithAnErrorCode() throws Exception {
        PageBridge page = new PageBridge();
        CheckoutRequestHandler handler = new CheckoutRequestHandler(page);

        // order_id is missing -> MISSING_PARAMS (2)
        handler.startCheckout("{\"merchant_id\":1,\"merchant_signature\":\"s\",\"amount\":10,\"currency\":\"RUB\"}", BridgeMethod.ADD_CARD);
        // not JSON -> INVALID_PARAMS (5)
        handler.startCheckout("amount=10", BridgeMethod.ADD_CARD);
        // Two bad requests give exactly two errors: the missing order_id gives code 2, and the
        // non-JSON body gives code 5.
        assertEquals(2, page.errors.size());
        assertEquals(2, code(page.errors.get(0)));
        assertEquals(5, code(page.errors.get(1)));

        // complete params, but no screen to show the checkout on -> UNKNOWN_ERROR (1)
        handler.startCheckout("{\"merchant_id\":1,\"merchant_signature\":\"s\",\"order_id\":\"o1\",\"amount\":10,\"currency\":\"RUB\"}", BridgeMethod.ADD_CARD);
        // The bridge's context is never set here, so even complete params end in a third error
        // with code 1.
        assertEquals(3, page.errors.size());
        assertEquals(1, code(page.errors.get(2)));
        // The check accepts a JSON null merchant_id and numbers for the string fields, so it is
        // satisfied once all five keys are present, whatever their values.
        assertTrue(CheckoutRequestHandler.hasRequiredParams(new JSONObject("{\"merchant_id\":null,\"merchant_signature\":1,\"order_id\":1,\"amount\":1,\"currency\":1}")));
    }

    /** Complete params on a screen: the checkout can't be started here, so the page hears UNKNOWN_ERROR (1). */
    @Test
    public void completeCheckoutOnAScreenIsAnsweredWithAnErrorCode() throws Exception {
        PageBridge page = new PageBridge();
        // Sets the bridge's context to a fully set-up FragmentActivity, so the handler has a
        // screen to work with.
        page.context = org.robolectric.Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();

        new CheckoutRequestHandler(page).startCheckout("{\"merchant_id\":1,\"merchant_signature\":\"s\",\"order_id\":\"o1\",\"amount\":10,\"currency\":\"RUB\"}", BridgeMethod.ADD_CARD);
        // Only the one request was sent, so exactly one error is expected, and it carries code 1.
        assertEquals(1, page.errors.size());
        assertEquals(1, code(page.errors.get(0)));
    }
}
