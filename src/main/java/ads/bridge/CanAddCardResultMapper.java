/*
 * Maps a CanAddCardInfo into the JSON reply for the card-availability check. It writes into the
 * JSONObject given at construction and returns that same object.
 */
package ads.bridge;

import app.font.Intrinsics;
import org.json.JSONObject;
import rs.Function1;
import ss.Lambda;

public final class CanAddCardResultMapper extends Lambda implements Function1 {
    public final JSONObject result;

    public CanAddCardResultMapper(JSONObject jSONObject) {
        super(1);
        this.result = jSONObject;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            AddCardHandler.CanAddCardInfo canAddCardInfo = (AddCardHandler.CanAddCardInfo) obj;
            Intrinsics.checkNotNullParameter(canAddCardInfo, "addCardInfo");
            // Example: a free token gives
            // {"result":true,"client_wallet_id":...,"client_device_id":...}, otherwise only
            // {"result":false}. Because the object is shared, repeated calls write over or add to
            // the earlier keys.
            this.result.put("result", canAddCardInfo.tokenIsFree);
            if (canAddCardInfo.tokenIsFree) {
                this.result.put("client_wallet_id", canAddCardInfo.walletId);
                this.result.put("client_device_id", canAddCardInfo.deviceId);
            }
            return this.result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (e.g. from JSONObject.put) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
