/*
 * Models the kinds of reply a request can produce as subclasses of one abstract type. The three
 * kinds are a text reply parsed from a JSON object, a reply carrying an AuthResult, and a reply
 * carrying only a success flag. Callers tell them apart by their concrete class and read the
 * public final fields.
 */
package io;

import app.auth.model.AuthResult;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public abstract class Reply
{
    /**
     * Every nested subclass calls this overload through super(null); the marker argument is
     * ignored, so it only selects the constructor.
     */
    public Reply(DefaultConstructorMarker marker) {}

    public Reply() {}

    public static final class TextReply extends Reply
    {
        public final String text;
        public final String status;

        /**
         * optString returns an empty string rather than null when the key is absent, so text and
         * status always end up non-null and the null checks cannot fail.
         */
        public TextReply(JSONObject jsonData)
        {
            super(null);
            String string = jsonData.optString("text");
            Intrinsics.checkNotNullExpressionValue(string, "jsonData.optString(\"text\")");
            text = string;
            String string2 = jsonData.optString("status");
            Intrinsics.checkNotNullExpressionValue(string2, "jsonData.optString(\"status\")");
            status = string2;
            // payload and request_id are read but not kept
            JSONObject payload = jsonData.optJSONObject("payload");
            if (payload != null) {
                payload.toString();
            }
            Intrinsics.checkNotNullExpressionValue(jsonData.optString("request_id"), "jsonData.optString(\"request_id\")");
        }
    }

    public static final class DataReply extends Reply
    {
        public final AuthResult result;

        public DataReply(AuthResult result)
        {
            super(null);
            this.result = result;
        }
    }

    public static final class FlagReply extends Reply
    {
        public final boolean ok;

        public FlagReply(boolean success)
        {
            super(null);
            ok = success;
        }
    }
}
