/*
 * Defines the replies a bridge sends to the page through three abstract calls (sendResult, the
 * JSON sendError and checkAccess), plus a default that turns an error code and a reason into a
 * client error. The nested holders are static entry points that take a Kotlin-style
 * default-argument mask. Each of them forwards to BridgeResponseSender, which applies the mask and
 * then calls the matching abstract method on the given bridge.
 */
package photo.access;

import app.init.ErrorDescriptor;
import kotlin.Pair;
import java.util.Collections;
import java.util.Map;
import org.json.JSONObject;

/** The replies a mini-app bridge sends back to the page, and the helpers its handlers call them through. */
public interface BridgeResponses {
    /**
     * requestId can arrive as null when BridgeResponseSender drops it through mask bit 4.
     */
    void sendResult(BridgeMethod method, JSONObject data, String requestId);

    void sendError(BridgeMethod method, JSONObject error);

    /** Whether the page may call method now (force: skip the user-interaction check). */
    boolean checkAccess(BridgeMethod method, boolean force);

    default void sendError(BridgeMethod method, ErrorDescriptor.Code code, String reason) {
        // Passing a null extra map means the client error carries only the code and the reason.
        sendError(method, ErrorDescriptor.clientError(code, reason, null));
    }

    final class BridgeResponseSender {
        private BridgeResponseSender() {
        }

        public static void sendResult(BridgeResponses bridge, BridgeMethod method, JSONObject data, String requestId, int mask, Object marker) {
            // Example: mask 4 or 6 sends a null request id, while mask 0 or 2 sends the id the
            // caller gave.
            bridge.sendResult(method, data, (mask & 4) != 0 ? null : requestId);
        }

        public static void sendResult$default(BridgeResponses bridge, BridgeMethod method, JSONObject data, String requestId, int mask, Object marker) {
            sendResult(bridge, method, data, requestId, mask, marker);
        }

        public static void sendSuccess(BridgeResponses bridge, BridgeMethod method, JSONObject data, String requestId, int mask, Object marker) {
            sendResult(bridge, method, data, requestId, mask, marker);
        }

        public static void send$default(BridgeResponses bridge, BridgeMethod method, JSONObject data, String requestId, int mask, Object marker) {
            sendResult(bridge, method, data, requestId, mask, marker);
        }

        public static void sendError(BridgeResponses bridge, BridgeMethod method, ErrorDescriptor.Code code, String reason, Pair<String, ?> state, Object extra, int mask, Object marker) {
            // Kotlin default mask: bit 4 leaves out reason, bit 8 the state pair.
            Map<String, ?> map = state != null && (mask & 8) == 0 ? Collections.singletonMap(state.getFirst(), state.getSecond()) : null;
            // Example: mask 12 sends a null reason and no state map; mask 0 with a state pair
            // sends the reason plus a one-entry map built from that pair. A null state gives no
            // map whatever the mask.
            bridge.sendError(method, ErrorDescriptor.clientError(code, (mask & 4) != 0 ? null : reason, map));
        }

        public static void sendError$default(BridgeResponses bridge, BridgeMethod method, ErrorDescriptor.Code code, String reason, Pair<String, ?> state, Object extra, int mask, Object marker) {
            sendError(bridge, method, code, reason, state, extra, mask, marker);
        }

        public static void send$default(BridgeResponses bridge, BridgeMethod method, ErrorDescriptor.Code code, String reason, Pair<String, ?> state, Object extra, int mask, Object marker) {
            sendError(bridge, method, code, reason, state, extra, mask, marker);
        }

        public static boolean checkAccess(BridgeResponses bridge, BridgeMethod method, boolean force, int mask, Object marker) {
            // Example: mask 2 with force true still checks with force false; mask 0 keeps force as
            // given.
            return bridge.checkAccess(method, (mask & 2) == 0 && force);
        }

        public static boolean checkAccess$default(BridgeResponses bridge, BridgeMethod method, boolean force, int mask, Object marker) {
            return checkAccess(bridge, method, force, mask, marker);
        }
    }

    /**
     * These forward unchanged to BridgeResponseSender, so the mask is read in one place only.
     */
    final class DefaultImpls {
        private DefaultImpls() {
        }

        public static void replyError(BridgeResponses bridge, BridgeMethod method, ErrorDescriptor.Code code, String reason, Pair<String, ?> state, Object extra, int mask, Object marker) {
            BridgeResponseSender.sendError(bridge, method, code, reason, state, extra, mask, marker);
        }

        public static void sendResult$default(BridgeResponses bridge, BridgeMethod method, JSONObject data, String requestId, int mask, Object marker) {
            BridgeResponseSender.sendResult(bridge, method, data, requestId, mask, marker);
        }
    }

    /**
     * This also forwards unchanged, so it follows the same mask rules as
     * BridgeResponseSender.sendError.
     */
    final class Defaults {
        private Defaults() {
        }

        public static void sendError(BridgeResponses bridge, BridgeMethod method, ErrorDescriptor.Code code, String reason, Pair<String, ?> state, Object extra, int mask, Object marker) {
            BridgeResponseSender.sendError(bridge, method, code, reason, state, extra, mask, marker);
        }
    }
}
