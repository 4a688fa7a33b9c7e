// Stand-in for Firebase instance id's token Store under its obfuscated name (com.google.firebase.iid.c_2; push
// can't be had here): a_5 = the preferences the tokens are kept in (none: no token is ever issued here, see
// FirebaseInstanceId.getToken), b(subtype, entity, scope) = the key of one token; c_2.a_2 = a token's record
// (field a = the token text, static a(token, appVersion, timestamp) = its JSON).
package com.google.firebase.iid;

import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

public class c_2 {

    public final SharedPreferences a_5;

    public c_2(SharedPreferences preferences) {
        this.a_5 = preferences;
    }

    public String b(String subtype, String authorizedEntity, String scope) {
        return subtype + "|T|" + authorizedEntity + "|" + scope;
    }

    /** A stored token (Token): a(token, appVersion, timestamp) = its JSON record, or null if it can't be made. */
    public static final class a_2 {

        public final String a;

        private a_2() {
            this(null);
        }

        public a_2(String token) {
            this.a = token;
        }

        public static String a(String token, String appVersion, long timestamp) {
            try {
                JSONObject json = new JSONObject();
                json.put("token", token);
                json.put("appVersion", appVersion);
                json.put("timestamp", timestamp);
                return json.toString();
            } catch (JSONException e) {
                return null;
            }
        }
    }
}
