package start;

import android.app.LoadedApk;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.pm.ApplicationInfo;
import android.widget.RemoteViews;
import java.lang.reflect.Method;
import java.util.Properties;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.internal.AndroidSandbox;
import org.robolectric.internal.bytecode.Sandbox;
import org.robolectric.plugins.PackagePropertiesLoader;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowLoadedApk;
import org.robolectric.util.ReflectionHelpers;

/**
 * Robolectric as the Android host. The tests' robolectric.properties names the plain Application; the start
 * drops that, so the manifest's Application starts, or -Dstart.app=CLASS in its place. As on a device, the
 * manifest's content providers (WorkManager's start-up) are installed before the Application's onCreate, and
 * -Dstart.feed's server is up before it.
 */
public class StartRunner extends RobolectricTestRunner {
    public StartRunner(Class<?> testClass) throws InitializationError {
        super(testClass, defaultInjector().bind(PackagePropertiesLoader.class, new StartProperties()).build());
    }

    private Sandbox sandbox;
    private com.sun.net.httpserver.HttpServer server;

    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        this.sandbox = sandbox;
        installContentProviders(sandbox, true);
        // the start's stand-in servers answer from the Application's start on (its config request)
        String feed = System.getProperty("start.feed", "");
        if (!feed.isEmpty()) server = StartProgram.serve(new java.io.File(feed));
        super.beforeTest(sandbox, method, bootstrappedMethod);
    }

    @Override
    protected void afterTest(FrameworkMethod method, Method bootstrappedMethod) {
        super.afterTest(method, bootstrappedMethod);
        installContentProviders(sandbox, false);
        if (server != null) server.stop(0);
    }

    /** The sandbox is shared with the tests that run after: they keep Robolectric's default (none installed). */
    private static void installContentProviders(Sandbox sandbox, boolean install) {
        Object environment = ((AndroidSandbox) sandbox).getTestEnvironment();
        try {
            environment.getClass().getMethod("setInstallContentProviders", boolean.class).invoke(environment, install);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The home screen's side of widget updates that Robolectric leaves out: a partial update, or one to a whole provider. */
    @Implements(AppWidgetManager.class)
    public static class HomeScreen extends ShadowAppWidgetManager {
        @Implementation
        protected void partiallyUpdateAppWidget(int[] ids, RemoteViews views) {
            updateAppWidget(ids, views); // on the view the widget shows (the first one shows as it is)
        }

        @Implementation
        protected void partiallyUpdateAppWidget(int id, RemoteViews views) {
            updateAppWidget(id, views);
        }

        @Implementation
        protected void updateAppWidget(ComponentName provider, RemoteViews views) {
            updateAppWidget(getAppWidgetIds(provider), views);
        }
    }

    /** The app runs in its default process, named as its package (as a device names it), where WorkManager runs the work. */
    @Implements(LoadedApk.class)
    public static class DefaultProcess extends ShadowLoadedApk {
        @RealObject LoadedApk loadedApk;

        @Implementation
        protected ApplicationInfo getApplicationInfo() {
            ApplicationInfo info = ReflectionHelpers.getField(loadedApk, "mApplicationInfo");
            if (info.processName == null) info.processName = info.packageName;
            return info;
        }
    }

    static class StartProperties extends PackagePropertiesLoader {
        @Override
        public Properties getConfigProperties(String packageName) {
            Properties found = super.getConfigProperties(packageName);
            Properties properties = new Properties();
            if (found != null) properties.putAll(found);
            String app = System.getProperty("start.app", "");
            if (app.isEmpty()) properties.remove("application");
            else properties.setProperty("application", app);
            return properties;
        }
    }
}
