package start;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import app.omicron.OmicronManager;
import app.omicron.RemoteConfigFetchTest;
import org.robolectric.RuntimeEnvironment;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts the program as Android does: the manifest's Application (or -Dstart.app), then the
 * launcher activity (or -Dstart.activity) with -Dstart.action, -Dstart.data and -Dstart.extras
 * (k=v,k2=v2), and prints the visible views; -Dstart.grant=PERMISSION,... grants permissions first (the user's
 * answer), -Dstart.feed=DIR serves DIR's files at http://localhost:8080/ (the servers the app's settings name). -Dstart.broadcast=ACTION sends a broadcast instead;
 * -Dstart.widget=PROVIDER sends a widget update to a new widget of that provider.
 * Run through ./start (README); surefire leaves it out of the test run.
 */
@RunWith(StartRunner.class)
@org.robolectric.annotation.Config(shadows = {StartRunner.HomeScreen.class, StartRunner.DefaultProcess.class})
public class StartProgram {

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        System.out.println("Application: " + app.getClass().getName());
        // the device's network is validated (Robolectric's lacks it, and WorkManager's network constraint waits for it)
        android.net.ConnectivityManager connectivity = app.getSystemService(android.net.ConnectivityManager.class);
        android.net.NetworkCapabilities capabilities = new android.net.NetworkCapabilities(connectivity.getNetworkCapabilities(connectivity.getActiveNetwork()));
        Shadows.shadowOf(capabilities).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET);
        Shadows.shadowOf(capabilities).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        Shadows.shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
        String broadcast = System.getProperty("start.broadcast", "");
        String widget = System.getProperty("start.widget", "");
        if (!widget.isEmpty()) {
            ComponentName provider = new ComponentName(app, widget);
            int id = Shadows.shadowOf(AppWidgetManager.getInstance(app)).createWidget(Class.forName(widget).asSubclass(android.appwidget.AppWidgetProvider.class), initialLayout(app, provider));
            Intent update = new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(provider)
                    .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[] {id});
            // to that provider alone, as a device does (Robolectric hands it to every provider, whatever the component)
            for (org.robolectric.shadows.ShadowApplication.Wrapper receiver : Shadows.shadowOf((android.app.Application) app).getRegisteredReceivers()) {
                if (receiver.broadcastReceiver.getClass().getName().equals(widget)) receiver.broadcastReceiver.onReceive(app, update);
            }
            for (int i = 0; i < 60; i++) { // the update work, which draws the widget
                Thread.sleep(50);
                Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            }
            View view = Shadows.shadowOf(AppWidgetManager.getInstance(app)).getViewFor(id);
            view.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight()); // a home screen cell's width
            print("Widget " + widget + " #" + id, view);
            return;
        }
        if (!broadcast.isEmpty()) {
            app.sendBroadcast(intent(broadcast));
            idle();
            System.out.println("Broadcast sent: " + broadcast);
            return;
        }
        // the user's answers to permission requests, given before the screen asks
        for (String permission : System.getProperty("start.grant", "").split(",")) {
            if (!permission.isEmpty()) Shadows.shadowOf((android.app.Application) app).grantPermissions(permission);
        }
        // a stand-in for the app's servers (its settings: http://localhost:8080/), up before the Application (StartRunner)
        String feed = System.getProperty("start.feed", "");
        if (!feed.isEmpty() && new java.io.File(feed, "api/v1/omicron/get").isFile()) {
            // the Application's start fetched the served config and stores it: the screen opens as on the next launch
            for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end
                    && OmicronManager.INSTANCE.getLatestData().extras.isEmpty(); ) Thread.sleep(50);
            RemoteConfigFetchTest.restart();
        }
        Intent intent = intent(System.getProperty("start.action", Intent.ACTION_MAIN));
        String activity = System.getProperty("start.activity", "");
        if (activity.isEmpty()) {
            Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
            List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(main, 0);
            if (found.isEmpty()) throw new IllegalStateException("the manifest names no launcher activity");
            activity = found.get(0).activityInfo.name;
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
        }
        intent.setClassName(app, activity);
        ActivityController<? extends Activity> controller =
                Robolectric.buildActivity(Class.forName(activity).asSubclass(Activity.class), intent).setup();
        idle();
        for (int i = 0; !feed.isEmpty() && i < 60; i++) { // the loads from the stand-in server
            Thread.sleep(50);
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        }
        Activity shown = controller.get();
        print("Activity " + shown.getClass().getName() + (shown.isFinishing() ? " (finishing)" : ""),
                shown.getWindow().getDecorView());
        Intent next = Shadows.shadowOf(shown).getNextStartedActivity();
        if (next != null) System.out.println("Started next: " + next);
    }

    /** The layout a home screen shows for a new widget until its first update: its provider info's initialLayout. */
    private static int initialLayout(Context app, ComponentName provider) throws Exception {
        int info = app.getPackageManager().getReceiverInfo(provider,
                android.content.pm.PackageManager.GET_META_DATA | android.content.pm.PackageManager.MATCH_DISABLED_COMPONENTS)
                .metaData.getInt(AppWidgetManager.META_DATA_APPWIDGET_PROVIDER);
        android.content.res.XmlResourceParser parser = app.getResources().getXml(info);
        while (parser.next() != org.xmlpull.v1.XmlPullParser.START_TAG) { }
        return parser.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "initialLayout", 0);
    }

    static com.sun.net.httpserver.HttpServer serve(java.io.File root) throws java.io.IOException {
        com.sun.net.httpserver.HttpServer server =
                com.sun.net.httpserver.HttpServer.create(new java.net.InetSocketAddress("localhost", 8080), 0);
        server.createContext("/", exchange -> {
            java.io.File file = new java.io.File(root, exchange.getRequestURI().getPath());
            byte[] body = file.isFile() ? java.nio.file.Files.readAllBytes(file.toPath()) : new byte[0];
            exchange.sendResponseHeaders(file.isFile() ? 200 : 404, body.length == 0 ? -1 : body.length);
            if (body.length > 0) exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        return server;
    }

    public static Intent intent(String action) {
        Intent intent = new Intent(action);
        String data = System.getProperty("start.data", "");
        if (!data.isEmpty()) intent.setData(Uri.parse(data));
        for (String kv : System.getProperty("start.extras", "").split(",")) {
            int eq = kv.indexOf('=');
            if (eq <= 0) continue;
            String key = kv.substring(0, eq), value = kv.substring(eq + 1);
            // key:long=31, key:int=7: the value in the type the activity reads (else a String)
            if (key.endsWith(":long")) intent.putExtra(key.substring(0, key.length() - 5), Long.parseLong(value));
            else if (key.endsWith(":int")) intent.putExtra(key.substring(0, key.length() - 4), Integer.parseInt(value));
            else intent.putExtra(key, value);
        }
        return intent;
    }

    private static void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    private static void print(String title, View root) {
        StringBuilder sb = new StringBuilder(title).append('\n');
        if (root != null) dump(root, 1, sb);
        System.out.println(sb);
    }

    static void dump(View v, int depth, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) return;
        sb.append("  ".repeat(depth)).append(v.getClass().getName());
        if (v.getId() != View.NO_ID) {
            try {
                sb.append(" id=" + v.getResources().getResourceName(v.getId()));
            } catch (Resources.NotFoundException e) {
                sb.append(" id=0x").append(Integer.toHexString(v.getId()));
            }
        }
        if (v instanceof TextView) sb.append(" text=\"").append(((TextView) v).getText()).append('"');
        sb.append(" [").append(v.getLeft()).append(',').append(v.getTop()).append(' ')
                .append(v.getWidth()).append('x').append(v.getHeight()).append("]\n");
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), depth + 1, sb);
        }
    }
}
