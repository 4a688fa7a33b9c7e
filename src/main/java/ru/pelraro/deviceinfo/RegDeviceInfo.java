/*
 * Variant of the device snapshot that adds the device id as an id query parameter after the base
 * ones, and whose toJson writes every field, id included, under lower-case keys.
 */
package ru.pelraro.deviceinfo;

import android.content.Context;
import android.net.Uri;

import org.json.JSONException;
import org.json.JSONObject;

import ru.pelraro.util.log.Log;

public class RegDeviceInfo extends DeviceInfo {
    private static final long serialVersionUID = 5475689057514119175L;
    private static final Log log = Log.getLog(RegDeviceInfo.class);

    public RegDeviceInfo(Context context) {
        super(context);
    }


    @Override
    public void appendQueryParams(Uri.Builder builder) {
        super.appendQueryParams(builder);
        builder.appendQueryParameter("id", getId());
    }

    /**
     * Unlike putIfNotEmpty, a plain put keeps an empty playservices value, while a null connectid
     * hash leaves no key because org.json's put drops a null value. The type key carries the
     * tablet or Smartphone label.
     */
    public String toJson() {
        JSONObject json = new JSONObject();

        try {
            json.put("os", getOs());
            json.put("os_version", getOsVersion());
            json.put("version", getAppVersion());
            json.put("vendor", getVendor());
            json.put("model", getModel());
            json.put("type", getDeviceType());
            json.put("country", getCountry());
            json.put("language", getLocale());
            json.put("timezone", getTimezone());
            json.put("device_name", buildDeviceName());
            json.put("id", getId());
            json.put("playservices", getPlayServicesVersion());
            json.put("connectid", getHashedSimOperator());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        log.d(json.toString());
        return json.toString();
    }
}
