/*
 * Adds the app's package name, version code and version name to an analytics parameter map. Each
 * putParams call looks them up again from the package manager, so the values always match the
 * installed package.
 */
package app.analytics;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.Map;

public class AppInfoParamsSource implements ParamsSource {
    public final Context context;

    public AppInfoParamsSource(Context context) {
        // Keeps only the application context, so holding this object does not keep an activity's
        // context alive.
        this.context = context.getApplicationContext();
    }

    @Override // app.analytics.ParamsSource
    public void putParams(Map<String, Object> map) {
        try {
            PackageInfo packageInfo = this.context.getPackageManager().getPackageInfo(this.context.getPackageName(), 0);
            map.put("app_id", this.context.getPackageName());
            map.put("app_build", Integer.valueOf(packageInfo.versionCode));
            map.put("app_version", packageInfo.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            // Looking up our own package should not fail, so a NameNotFoundException is turned
            // into an unchecked error instead of leaving the map partly filled.
            throw new IllegalStateException(e);
        }
    }
}
