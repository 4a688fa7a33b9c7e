/*
 * Holds a fixed set of common ad request parameter names, covering device, OS, app, locale, screen
 * and network fields, next to a static default instance field that is null.
 */
package ads.slot;

import java.util.Set;
import app.core2.AppUtils;

public final class AdRequestParams {
    public static final AdRequestParams defaultInstance = null;
    public static final Set<String> commonParamKeys = AppUtils.setOf(new String[]{"euname", "operator_id", "timezone", "appver", "advertising_tracking_enabled", "h", "w", "connection", "app_lang", "lang", "dpi", "sim_loc", "app", "sim_operator_id", "os", "density", "connection_type", "android_id", "appbuild", "osver", "manufacture", "operator_name", "device"});
}
