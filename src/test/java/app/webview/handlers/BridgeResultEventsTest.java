/*
 * Checks how the add-to-favorites events used as bridge answers behave as values: a client error
 * turned by the factory into a failure event, and a result event given a request id. Every
 * assertion compares whole objects or their text, so the tests rest on the equals and toString of
 * these event classes.
 */
package app.webview.handlers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import app.bridge.error.ClientErrorResponse;
import app.bridge.error.UnknownError;
import app.webapp.events.AddToFavoritesError;
import app.webapp.events.AddToFavoritesResponse;
import app.webapp.events.BridgeAction;
import app.webapp.events.ResponseWithRequestId;
import app.webapp.events.WebAppMethod;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BridgeResultEventsTest {

    /**
     * Builds a client error with unknown-error data around the given request id. Passing two
     * different ids lets the test show that the id takes part in the failure event's equality.
     */
    private static ClientErrorResponse unknownError(String requestId) {
        return new ClientErrorResponse(null,
                new ClientErrorResponse.ErrorData.UnknownErrorData(new UnknownError()), requestId, 1);
    }

    @Test
    public void failureOfAMethodBecomesItsFailedEvent() {
        AddToFavoritesActionFactory factory = new AddToFavoritesActionFactory();
        ClientErrorResponse error = unknownError("req-1");

        BridgeAction event = factory.load(error);

        assertEquals(WebAppMethod.AddToFavorites, factory.getPlaceholder());
        assertEquals(new AddToFavoritesError(null, error, 1), event);
        // The failure event's text names its failed type and embeds the client error's own text.
        assertEquals("Error(type=VKWebAppAddToFavoritesFailed, clientError=" + error + ")", event.toString());
        assertNotEquals(new AddToFavoritesError(null, unknownError("req-2"), 1), event);
    }

    @Test
    public void resultEventTakesTheRequestIdInACopy() {
        AddToFavoritesResponse sent = new AddToFavoritesResponse(null,
                new AddToFavoritesResponse.AddToFavoritesData(true, null), 1);

        // withRequestId returns a separate response: the original still has a null id afterwards.
        // Both compare equal to responses built with the result type name, so the null type given
        // here ends up as that name.
        ResponseWithRequestId answered = sent.withRequestId("req-7");

        assertEquals(new AddToFavoritesResponse("VKWebAppAddToFavoritesResult",
                new AddToFavoritesResponse.AddToFavoritesData(true, "req-7")), answered);
        assertEquals(new AddToFavoritesResponse("VKWebAppAddToFavoritesResult",
                new AddToFavoritesResponse.AddToFavoritesData(true, null)), sent);
    }
}
