/*
 * Converts a currency response JSON object into a list of CurrencyData and keeps only the USD and
 * EUR entries. InformersApi.fetchCurrencies passes this singleton to parseJson, which calls b with
 * the parsed body. Any missing key or wrong value type raises JSONException, which leaves the
 * method unchecked.
 */
package app.informers;

import app.currency.Currency;
import app.currency.CurrencyData;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import rs.l_2;

import ss.m_2;

public final class CurrencyParser extends m_2 implements l_2 {
    public static final CurrencyParser INSTANCE = new CurrencyParser();

    public CurrencyParser() {
        super(1);
    }

    @Override
    public Object b(Object obj) {
        try {
            JSONObject jSONObject = (JSONObject) obj;
            Intrinsics.checkNotNullParameter(jSONObject, "json");
            // Expects the shape {"data":{"currency":[...]}}. A missing data or currency key
            // throws, while an empty array yields an empty list.
            JSONArray jSONArray = jSONObject.getJSONObject("data").getJSONArray("currency");
            Intrinsics.checkNotNullExpressionValue(jSONArray, "json.getJSONObject(\"data\u2026.getJSONArray(\"currency\")");
            ArrayList arrayList = new ArrayList();
            int length = jSONArray.length();
            for (int i = 0; i < length; i++) {
                JSONObject jSONObject2 = jSONArray.getJSONObject(i);
                Intrinsics.checkNotNullExpressionValue(jSONObject2, "getJSONObject(i)");
                String string = jSONObject2.getString("link");
                Intrinsics.checkNotNullExpressionValue(string, "it.getString(\"link\")");
                float d = (float) jSONObject2.getDouble("rate");
                String string2 = jSONObject2.getString("currencyTitle");
                Intrinsics.checkNotNullExpressionValue(string2, "it.getString(\"currencyTitle\")");
                Currency.CurrencyCompanion companion = Currency.Companion;
                String string3 = jSONObject2.getString("currencyType");
                Intrinsics.checkNotNullExpressionValue(string3, "it.getString(\"currencyType\")");
                Currency fromStringValue = companion.fromStringValue(string3);
                // An unknown currencyType string maps to UNDEFINED instead of failing, so such an
                // entry is still built and is then dropped by the filter below.
                if (fromStringValue == null) {
                    fromStringValue = Currency.UNDEFINED;
                }
                // The flag is true only for the exact string "minus"; any other value gives false.
                // The last two arguments, 0 and 64, are passed as fixed values.
                arrayList.add(new CurrencyData(string, d, string2, fromStringValue, (float) jSONObject2.getDouble("incrementNum"), Intrinsics.areEqual(jSONObject2.getString("increment"), "minus"), 0, 64));
            }
            // The second pass keeps the input order. For example, parsed types [USD, UNDEFINED,
            // EUR] give a result holding the USD entry and then the EUR entry.
            ArrayList arrayList2 = new ArrayList();
            for (Object obj2 : arrayList) {
                CurrencyData currencyData = (CurrencyData) obj2;
                if (currencyData.currencyType == Currency.USD || currencyData.currencyType == Currency.EUR) {
                    arrayList2.add(obj2);
                }
            }
            return arrayList2;
        } catch (Throwable e) {
            throw rethrowUnchecked(e);
        }
    }

    // Rethrows checked exceptions such as JSONException without declaring them.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
