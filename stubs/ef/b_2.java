// Stand-in for the SDK browser selector's lookup (obfuscated name ef.b_2): a(context) = the installed
// apps that open web addresses, each marked with whether it serves Custom Tabs.
package ef;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

public final class b_2 {

    private b_2() {
    }

    public static List<a_2> a(Context context) {
        PackageManager pm = context.getPackageManager();
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("http://"));
        List<a_2> browsers = new ArrayList<>();
        for (ResolveInfo info : pm.queryIntentActivities(view, 0)) {
            String pkg = info.activityInfo.packageName;
            Intent tabs = new Intent("android.support.customtabs.action.CustomTabsService").setPackage(pkg);
            browsers.add(new a_2(pkg, pm.resolveService(tabs, 0) != null));
        }
        return browsers;
    }
}
