/*
 * Sends the main signup request that starts registration by phone. Params extends
 * RegistrationParams, so it posts every shared registration field (login, password, device and so
 * on) plus a "phones" value built as a one-element JSON array. The "extended" flag follows whether
 * the account data is already confirmed.
 */
package ru.pelraro.registration.request;

import android.content.Context;

import androidx.annotation.Keep;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ru.pelraro.mailbox.cmd.server.HttpMethod;
import ru.pelraro.mailbox.cmd.server.Param;
import ru.pelraro.mailbox.cmd.server.RequestListener;
import ru.pelraro.mailbox.cmd.server.RequestPath;
import ru.pelraro.registration.ui.AccountData;

@RequestPath(pathSegments = {"api", "v1", "user", "signup"})
public class RegCodeCmd extends RegServerIdRequest<RegCodeCmd.Params> {

    public RegCodeCmd(Context context, AccountData accountData) {
        super(context, new Params(context, accountData));
    }

    public RegCodeCmd(Context context, AccountData accountData, RequestListener listener) {
        super(context, new Params(context, accountData), listener);
    }

    // @Keep keeps this class and its members intact for the shrinker.
    @Keep
    public static class Params extends RegServerRequest.RegistrationParams implements RegServerIdRequest.ExtendedAuthParams {

        /**
         * Package-private so other classes in this package can refer to the same key.
         */
        static final String PARAM_KEY_PHONES = "phones";
        private static final boolean MOBILE = true;
        private static final String COUNTRY = "ru";
        private static final String VISIBILITY = "hidden";
        private static final String JSON_KEY_PHONE = "phone";
        private static final String JSON_KEY_VISIBILITY = "visibility";
        private static final String JSON_KEY_COUNTRY = "country";
        private static final String JSON_KEY_MOBILE = "mobile";
        private final AccountData mAccountData;

        /**
         * Never assigned; the posted value comes from getPhones, named in the annotation.
         */
        @Param(method = HttpMethod.POST, name = PARAM_KEY_PHONES, useGetter = true, getterName = "getPhones")
        private String mPhones;

        public Params(Context context, AccountData accountData) {
            super(context, accountData);
            mAccountData = accountData;
            // RegistrationParams leaves mExtended at false, so this is the only place it is set
            // for this request: a confirmed account sends extended=true.
            mExtended = accountData.isConfirmed();
        }

        // Получаем телефоны в формате json [{"phone":...,"visibility":"hidden","country":"ru","mobile":true}]
        public String getPhones() {
            JSONObject phones = new JSONObject();

            try {
                // A null SMS phone makes org.json drop the "phone" key, so the object would hold
                // only visibility, country and mobile.
                phones.put(JSON_KEY_PHONE, mAccountData.getSmsPhone());
                phones.put(JSON_KEY_VISIBILITY, VISIBILITY);
                phones.put(JSON_KEY_COUNTRY, COUNTRY);
                phones.put(JSON_KEY_MOBILE, MOBILE);

            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The phone goes in at index 0 of the array, which is why RegServerRequest matches
            // field errors on the key "phones[0].phone".
            JSONArray array = new JSONArray();
            array.put(phones);
            return array.toString();
        }
    }

}
