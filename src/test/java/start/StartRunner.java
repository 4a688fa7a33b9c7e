package start;

import java.util.Properties;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.plugins.PackagePropertiesLoader;

/**
 * Robolectric as the Android host. The tests' robolectric.properties names the plain Application; the start
 * drops that, so the manifest's Application starts, or -Dstart.app=CLASS in its place.
 */
public class StartRunner extends RobolectricTestRunner {
    public StartRunner(Class<?> testClass) throws InitializationError {
        super(testClass, defaultInjector().bind(PackagePropertiesLoader.class, new StartProperties()).build());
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
