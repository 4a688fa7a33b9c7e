/*
 * Turns a suggest JSON object into SearchSuggestions, built from three lists: plain suggestions
 * from "items", completions from "complete", and site links from "sites". Each plain item may
 * carry rich data, and its local URL is resolved into an absolute one against a fixed source URI
 * before the item is stored. The parsing work lives in b, which takes one JSONObject and builds
 * the result. $config is read only for its urlsHelper, and that helper is only null-checked before
 * resolving.
 */
package app.suggest.data;

import kotlin.jvm.internal.Intrinsics;
import is.v_2;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

import rs.l_2;

import search.SearchUrlBuilder;

import ss.m_2;

import widget4.SearchSuggestions;

import regex.n_2;
import kotlin.text.StringsKt;

public final class SuggestResponseParser extends m_2 implements l_2 {
    public final SuggestConfig $config;

    public SuggestResponseParser(SuggestConfig suggestConfig) {
        super(1);
        this.$config = suggestConfig;
    }

    /**
     * Parsing stops at the first problem: a missing required key or a malformed entry throws from
     * org.json. The exception reaches the caller unchanged through the catch at the end, and no
     * partial result is returned.
     */
    @Override
    public Object b(Object obj) {
        try {
            List list;
            JSONObject jSONObject = (JSONObject) obj;
            Intrinsics.checkNotNullParameter(jSONObject, "json");
            // getJSONArray throws when "items" is absent or is not an array. An empty array gives
            // an empty list of plain suggestions.
            JSONArray jSONArray = jSONObject.getJSONArray("items");
            Intrinsics.checkNotNullExpressionValue(jSONArray, "json.getJSONArray(\"items\")");
            SuggestConfig suggestConfig = this.$config;
            List arrayList = new ArrayList();
            int length = jSONArray.length();
            for (int i = 0; i < length; i++) {
                JSONObject jSONObject2 = jSONArray.getJSONObject(i);
                Intrinsics.checkNotNullExpressionValue(jSONObject2, "getJSONObject(i)");
                // Every item must have "text"; rich data is optional.
                String string = jSONObject2.getString("text");
                Intrinsics.checkNotNullExpressionValue(string, "it.getString(\"text\")");
                // An item without a "rich_data" object keeps RichData.EMPTY.
                SearchSuggestions.RichData richData = SearchSuggestions.RichData.EMPTY;
                JSONObject optJSONObject = jSONObject2.optJSONObject("rich_data");
                String str = null;
                if (optJSONObject != null) {
                    // optString returns an empty string for an absent key, so all rich-data
                    // strings are non-null but may be empty.
                    String optString = optJSONObject.optString("source");
                    Intrinsics.checkNotNullExpressionValue(optString, "richData.optString(\"source\")");
                    String string2 = optJSONObject.optString("name");
                    Intrinsics.checkNotNullExpressionValue(string2, "richData.optString(\"name\")");
                    String optString2 = optJSONObject.optString("value");
                    Intrinsics.checkNotNullExpressionValue(optString2, "richData.optString(\"value\")");
                    String string3 = optJSONObject.optString("day_temp");
                    Intrinsics.checkNotNullExpressionValue(string3, "richData.optString(\"day_temp\")");
                    String optString3 = optJSONObject.optString("local_url");
                    Intrinsics.checkNotNullExpressionValue(optString3, "url");
                    // A blank local_url counts as absent: no URL is resolved, and str ends up as
                    // the empty string.
                    String str2 = !StringsKt.isBlank(optString3) ? optString3 : null;
                    if (str2 != null) {
                        SearchUrlBuilder searchUrlBuilder = suggestConfig.urlsHelper;
                        Objects.requireNonNull(searchUrlBuilder);
                        Intrinsics.checkNotNullParameter(str2, "relativeRef");
                        Intrinsics.checkNotNullParameter("https://suggests.go.pelraro.ru", "sourceUrl");
                        // new URI can throw the checked URISyntaxException, which is one reason
                        // for the catch-all around the method body.
                        URI create = new URI("https://suggests.go.pelraro.ru");
                        // The ref is handled in one of four ways. If n_2.W(str2, "http", false, 2)
                        // returns true, the ref is kept unchanged; otherwise it is checked against
                        // "//", then "/", then the default case, and built onto the source URI.
                        if (!n_2.W(str2, "http", false, 2)) {
                            if (n_2.W(str2, "//", false, 2)) {
                                StringBuilder builder = new StringBuilder();
                                String scheme = create.getScheme();
                                // getScheme and getHost return null for URIs that lack those
                                // parts, so "http" and an empty host are used as fallbacks.
                                if (scheme == null) {
                                    scheme = "http";
                                }
                                builder.append(scheme);
                                builder.append(':');
                                str2 = builder.append(str2).toString();
                            } else if (n_2.W(str2, "/", false, 2)) {
                                StringBuilder builder2 = new StringBuilder();
                                String scheme2 = create.getScheme();
                                if (scheme2 == null) {
                                    scheme2 = "http";
                                }
                                builder2.append(scheme2);
                                builder2.append("://");
                                String host = create.getHost();
                                if (host == null) {
                                    host = "";
                                }
                                builder2.append(host);
                                str2 = builder2.append(str2).toString();
                            } else {
                                // A slash is also inserted between the host and the ref, so "w/1"
                                // resolves to the same result as "/w/1".
                                StringBuilder builder3 = new StringBuilder();
                                String scheme3 = create.getScheme();
                                if (scheme3 == null) {
                                    scheme3 = "http";
                                }
                                builder3.append(scheme3);
                                builder3.append("://");
                                String host2 = create.getHost();
                                if (host2 == null) {
                                    host2 = "";
                                }
                                builder3.append(host2);
                                builder3.append('/');
                                str2 = builder3.append(str2).toString();
                            }
                        }
                    }
                    str = str2;
                    // str2 is only null when local_url was blank, and in that case RichData gets
                    // an empty URL instead of null.
                    if (str == null) {
                        str = "";
                    }
                    String optString4 = optJSONObject.optString("answer");
                    Intrinsics.checkNotNullExpressionValue(optString4, "richData.optString(\"answer\")");
                    richData = new SearchSuggestions.RichData(optString, string2, optString2, string3, str, optString4);
                }
                arrayList.add(new SearchSuggestions.SimpleSuggestion(string, richData));
            }
            // Unlike "items" and "sites", the "complete" array is optional.
            JSONArray optJSONArray = jSONObject.optJSONArray("complete");
            if (optJSONArray != null) {
                ArrayList arrayList2 = new ArrayList();
                list = arrayList2;
                int length2 = optJSONArray.length();
                for (int i = 0; i < length2; i++) {
                    JSONObject jSONObject3 = optJSONArray.getJSONObject(i);
                    Intrinsics.checkNotNullExpressionValue(jSONObject3, "getJSONObject(i)");
                    // Each completion needs both "display" and "query"; if either is missing,
                    // parsing fails.
                    String string4 = jSONObject3.getString("display");
                    Intrinsics.checkNotNullExpressionValue(string4, "it.getString(\"display\")");
                    String string5 = jSONObject3.getString("query");
                    Intrinsics.checkNotNullExpressionValue(string5, "it.getString(\"query\")");
                    arrayList2.add(new SearchSuggestions.CompleteSuggestion(string4, string5));
                }
            } else {
                list = null;
            }
            // A missing "complete" array falls back to v_2.a, so the constructor below never
            // receives null for completions.
            if (list == null) {
                list = v_2.a;
            }
            // "sites" is required just like "items". Each site needs "golink", "link" and "desc".
            JSONArray jSONArray2 = jSONObject.getJSONArray("sites");
            Intrinsics.checkNotNullExpressionValue(jSONArray2, "json.getJSONArray(\"sites\")");
            List arrayList3 = new ArrayList();
            int length3 = jSONArray2.length();
            for (int i = 0; i < length3; i++) {
                JSONObject jSONObject4 = jSONArray2.getJSONObject(i);
                Intrinsics.checkNotNullExpressionValue(jSONObject4, "getJSONObject(i)");
                String string6 = jSONObject4.getString("golink");
                Intrinsics.checkNotNullExpressionValue(string6, "it.getString(\"golink\")");
                String string7 = jSONObject4.getString("link");
                Intrinsics.checkNotNullExpressionValue(string7, "it.getString(\"link\")");
                String string8 = jSONObject4.getString("desc");
                Intrinsics.checkNotNullExpressionValue(string8, "it.getString(\"desc\")");
                arrayList3.add(new SearchSuggestions.SiteSuggestion(string6, string7, string8));
            }
            // The argument order is plain items, completions, then sites.
            return new SearchSuggestions(arrayList, list, arrayList3);
        } catch (Throwable thrown) {
            // Checked JSONException and URISyntaxException are rethrown as-is through rethrow,
            // because b declares no checked exceptions.
            throw rethrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
