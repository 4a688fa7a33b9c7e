package app.analytics;

import android.content.Context;
import android.os.Build;

import java.util.Locale;
import java.util.Map;

/**
 * Puts the device's platform, OS version, maker, model and language into the remote config
 * request's params.
 */
public class DeviceParamsSource implements ParamsSource {
    public final Context context;

    public DeviceParamsSource(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override // app.analytics.ParamsSource
    public void putParams(Map<String, Object> map) {
        map.put("os", "android");
        map.put("os_version", Build.VERSION.RELEASE);
        map.put("device_vendor", Build.MANUFACTURER);
        map.put("device_model", Build.MODEL);
        map.put("language", Locale.getDefault().getLanguage());
    }
}
