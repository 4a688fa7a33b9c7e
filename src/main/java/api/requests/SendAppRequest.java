/*
 * Builds requests that send an app request either to one user, with optional text and key, or
 * through execute.appsSendRequests to a list of users; any reply parses to true.
 */
package api.requests;

import android.text.TextUtils;

import com.vk.dto.common.id.UserId;

import is.s_2;

import app.requests.ResponseParser;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public final class SendAppRequest extends ResponseParser {
    @Override
    public final Object parseResponse(JSONObject jSONObject) {
        Intrinsics.checkNotNullParameter(jSONObject, "responseJson");
        return Boolean.TRUE;
    }

    public SendAppRequest(long j, UserId userId, String str, String str2) {
        super("apps.sendRequest");
        addLongParam("app_id", j);
        // user_id goes straight into params as userId.toString(), not through the add helpers.
        this.params.put("user_id", userId.toString());
        // TextUtils.isEmpty is true for null and "", so either case omits the parameter.
        if (!TextUtils.isEmpty(str)) {
            addParam("text", str);
        }
        if (!TextUtils.isEmpty(str2)) {
            addParam("key", str2);
        }
        addParam("type", "request");
    }

    public SendAppRequest(long j, List<UserId> list) {
        super("execute.appsSendRequests");
        addLongParam("app_id", j);
        // The list, a comma separator and the shared UserIdToString instance are handed to s_2.Q
        // to form user_ids.
        addParam("user_ids", s_2.Q(list, ",", null, null, 0, null, UserIdToString.INSTANCE, 30));
    }
}
