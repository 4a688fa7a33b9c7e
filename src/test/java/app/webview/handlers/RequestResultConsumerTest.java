/*
 * Checks that RequestResultConsumer turns the results of page requests into answers on the bridge,
 * using a PageBridge stub that records each sendResult and sendError call as one line of text. In
 * these cases the integer given to the constructor decides the method: 0 answers an API call from
 * a JSON object, and 1 answers a file download from a boolean and integer pair.
 */
package app.webview.handlers;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import photo.access.BridgeMethod;

@RunWith(RobolectricTestRunner.class)
public class RequestResultConsumerTest {

    /** Records what the handlers send to the page. */
    private static final class PageBridge extends MiniAppBridge {
        /**
         * Each entry is the method name, request id and data for a result, or the method name and
         * error for an error, joined by spaces. The test reads an error back by cutting off the
         * method-name prefix.
         */
        final List<String> sent = new ArrayList<>();

        @Override public void sendResult(BridgeMethod method, JSONObject data, String requestId) {
            sent.add(method.getName() + " " + requestId + " " + data);
        }
        @Override public void sendError(BridgeMethod method, JSONObject error) {
            sent.add(method.getName() + " " + error);
        }
        /**
         * Access is always granted and the remaining members do nothing, so only the two recording
         * send methods leave a trace.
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

    @Test
    public void apiCallAndDownloadAnswerThePageUnderTheRequestId() throws Exception {
        PageBridge page = new PageBridge();

        // Only the response field of the JSON is kept, so {"response":5,"extra":1} is answered as
        // {"response":5}.
        new RequestResultConsumer(page, "r1", 0).accept(new JSONObject("{\"response\":5,\"extra\":1}"));
        new RequestResultConsumer(page, "r2", 1).accept(new kotlin.Pair<>(true, 0));
        // A false pair becomes an error instead of a result: client_error with error_code 1, and
        // the pair's second value 3 as the error_reason string.
        new RequestResultConsumer(page, "r3", 1).accept(new kotlin.Pair<>(false, 3));

        assertEquals("VKWebAppCallAPIMethod r1 {\"response\":5}", page.sent.get(0));
        assertEquals("VKWebAppDownloadFile r2 {\"result\":true}", page.sent.get(1));
        JSONObject error = new JSONObject(page.sent.get(2).substring("VKWebAppDownloadFile ".length()));
        assertEquals("client_error", error.getString("error_type"));
        assertEquals(1, error.getJSONObject("error_data").getInt("error_code"));
        assertEquals("3", error.getJSONObject("error_data").getString("error_reason"));
        // Three consumers gave exactly three entries, so each one answered once.
        assertEquals(3, page.sent.size());
    }
}
