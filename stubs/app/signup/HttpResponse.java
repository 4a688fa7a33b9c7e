// Stand-in for the sign-in SDK's answer of an auth form request (recovered name app.signup.HttpResponse): the answer's
// JSON and, for an answer that asks for a second step, its validation type (validation_type, one of TwoFactorType's values;
// none matching: URL), validation_sid, redirect_uri, phone_mask and validation_resend (secondary; retry = one is offered).
package app.signup;

import org.json.JSONObject;

public class HttpResponse {

    public final JSONObject json;
    public final TwoFactorType type;
    public final String validationSid;
    public final String url;
    public final String phoneMask;
    public final String secondary;
    public final boolean retry;

    public HttpResponse(JSONObject json) {
        this.json = json;
        this.type = typeOf(json.optString("validation_type"));
        this.validationSid = json.optString("validation_sid", null);
        this.url = json.optString("redirect_uri", null);
        this.phoneMask = json.optString("phone_mask", null);
        this.secondary = json.optString("validation_resend", null);
        this.retry = secondary != null && !secondary.isEmpty();
    }

    private static TwoFactorType typeOf(String value) {
        for (TwoFactorType type : TwoFactorType.values()) {
            if (type.getValue().equals(value)) {
                return type;
            }
        }
        return TwoFactorType.URL;
    }
}
