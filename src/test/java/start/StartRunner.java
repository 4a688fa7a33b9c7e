package start;

import java.lang.reflect.Method;
import java.util.Properties;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.AndroidSandbox;
import org.robolectric.internal.bytecode.Sandbox;
import org.robolectric.plugins.PackagePropertiesLoader;

/**
 * Robolectric as the Android host. The tests' robolectric.properties names the plain Application; the start
 * drops that, so the manifest's Application starts, or -Dstart.app=CLASS in its place. As on a device, the
 * manifest's content providers (WorkManager's start-up) are installed before the Application's onCreate.
 */
public class StartRunner extends RobolectricTestRunner {
    public StartRunner(Class<?> testClass) throws InitializationError {
        super(testClass, defaultInjector().bind(PackagePropertiesLoader.class, new StartProperties()).build());
    }

    private Sandbox sandbox;

    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        this.sandbox = sandbox;
        installContentProviders(sandbox, true);
        super.beforeTest(sandbox, method, bootstrappedMethod);
    }

    @Override
    protected void afterTest(FrameworkMethod method, Method bootstrappedMethod) {
        super.afterTest(method, bootstrappedMethod);
        installContentProviders(sandbox, false);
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
