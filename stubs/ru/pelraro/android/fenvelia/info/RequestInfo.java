// Stand-in for the banner ad SDK's (Fenvelia) request info: the query parameters of a banner request (here only the
// requested sections; the SDK's device data is not sent) and the device location (none).
package ru.pelraro.android.fenvelia.info;

import android.content.Context;
import android.location.Location;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class RequestInfo {

    private final Map<String, String> params = new HashMap<String, String>();

    public RequestInfo(Context context) {
    }

    public void setSections(ArrayList<String> sections) {
        params.put("sections", TextUtils.join(",", sections));
    }

    public Map<String, String> getParams() {
        return params;
    }

    public Location getLocation() {
        return null;
    }
}
