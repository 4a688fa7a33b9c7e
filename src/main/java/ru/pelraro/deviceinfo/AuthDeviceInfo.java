/*
 * Extends the base device snapshot with the WebView default user agent and packs a selection of
 * fields into one JSON string. appendQueryParams adds that string as a single DeviceInfo query
 * parameter after the base class's parameters.
 */
package ru.pelraro.deviceinfo;

import android.content.Context;
import android.net.Uri;
import android.webkit.WebSettings;

import org.json.JSONException;
import org.json.JSONObject;

import ru.pelraro.util.log.Log;
import ru.pelraro.util.log.LogTag;

@LogTag(logTag = "AuthDeviceInfo")
public class AuthDeviceInfo extends DeviceInfo {
    private static final long serialVersionUID = 3311991173028610081L;
    private static final Log log = Log.getLog(AuthDeviceInfo.class);

    private String userAgent;

    public AuthDeviceInfo(final Context context) {
        super(context);
        initUserAgent(context);
    }

    /**
     * Any failure getting the user agent leaves it null, and toJson then omits the Useragent key.
     */
    private void initUserAgent(Context context) {
        try {
            userAgent = WebSettings.getDefaultUserAgent(context);
        } catch (Throwable e) {
            userAgent = null;
        }
    }

    /**
     * Device uses the brand-prefixed display model and DeviceName the manufacturer-prefixed name.
     * Playservices and connectid are skipped when empty, and a JSONException keeps only the keys
     * put so far.
     */
    public String toJson() {
        JSONObject json = new JSONObject();

        try {
            json.put("OS", getOs());
            json.put("AppVersion", getAppVersion());
            json.put("Device", getDisplayModel());
            json.put("Timezone", getTimezone());
            json.put("DeviceName", buildDeviceName());
            if (userAgent != null) {
                json.put("Useragent", userAgent);
            }
            putIfNotEmpty(json, "playservices", getPlayServicesVersion());
            putIfNotEmpty(json, "connectid", getHashedSimOperator());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        log.d(json.toString());
        return json.toString();
    }

    @Override
    public void appendQueryParams(Uri.Builder builder) {
        super.appendQueryParams(builder);
        builder.appendQueryParameter("DeviceInfo", toJson());
    }
}
