/*
 * Builds the apps.getScopes call for a given type and turns its reply into an ordered map from
 * scope name to title. Parsing reads response.items, turns each object into a ScopeEntry or null,
 * drops the nulls, then copies the rest into a LinkedHashMap so the reply's order is kept.
 */
package api.requests;

import kotlin.collections.CollectionsKt;

import app.requests.ResponseParser;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AppScopesRequest extends ResponseParser {
    @Override
    public final Object parseResponse(JSONObject jSONObject) throws JSONException {
        Intrinsics.checkNotNullParameter(jSONObject, "responseJson");
        // Both response and items are required; if either is missing, getJSONObject or
        // getJSONArray throws JSONException and no map is returned.
        JSONArray jSONArray = jSONObject.getJSONObject("response").getJSONArray("items");
        Intrinsics.checkNotNullExpressionValue(jSONArray, "responseJson.getJSONObje…   .getJSONArray(\"items\")");
        ArrayList<ScopeEntry> arrayList = new ArrayList<>(jSONArray.length());
        int length = jSONArray.length();
        for (int i = 0; i < length; i++) {
            JSONObject jSONObject2 = jSONArray.getJSONObject(i);
            Intrinsics.checkNotNullExpressionValue(jSONObject2, "this.getJSONObject(i)");
            Intrinsics.checkNotNullParameter(jSONObject2, "json");
            // optString gives an empty string for an absent key, so a missing name or title
            // becomes "" rather than null.
            String optString = jSONObject2.optString("name");
            String optString2 = jSONObject2.optString("title");
            Intrinsics.checkNotNullExpressionValue(optString, "name");
            Intrinsics.checkNotNullExpressionValue(optString2, "title");
            // An entry with neither a name nor a title is dropped below
            arrayList.add((!(optString.length() == 0) || !(optString2.length() == 0)) ? new ScopeEntry(optString, optString2) : null);
        }
        ArrayList<ScopeEntry> arrayList2 = new ArrayList<>();
        for (ScopeEntry scopeEntry : arrayList) {
            if (scopeEntry != null) {
                arrayList2.add(scopeEntry);
            }
        }
        // The capacity is computed from the count left after filtering and is never below 16.
        int calculateCapacity = nk.m_2.k(CollectionsKt.collectionSizeOrDefault(arrayList2, 10));
        if (calculateCapacity < 16) {
            calculateCapacity = 16;
        }
        Map linkedHashMap = new LinkedHashMap(calculateCapacity);
        for (ScopeEntry scopeEntry2 : arrayList2) {
            // A repeated name overwrites the earlier title but keeps its first position; entries
            // with only a title all share the key "", so items [{title:"A"},{title:"B"}] yield the
            // single entry ""=B.
            linkedHashMap.put(scopeEntry2.name, scopeEntry2.title);
        }
        return (Map) linkedHashMap;
    }

    public AppScopesRequest(String str) {
        super("apps.getScopes");
        addParam("type", str);
    }

    public static final class ScopeEntry {
        public final String name;
        public final String title;

        public ScopeEntry(String str, String str2) {
            this.name = str;
            this.title = str2;
        }
    }
}
