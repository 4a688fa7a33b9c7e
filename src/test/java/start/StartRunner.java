package start;

import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Robolectric as the Android host; -Dstart.app=CLASS replaces the manifest's Application. */
public class StartRunner extends RobolectricTestRunner {
    public StartRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected Config buildGlobalConfig() {
        String app = System.getProperty("start.app", "");
        if (app.isEmpty()) return super.buildGlobalConfig();
        try {
            @SuppressWarnings("unchecked")
            Class<? extends android.app.Application> cls =
                    (Class<? extends android.app.Application>) Class.forName(app);
            return new Config.Builder().setApplication(cls).build();
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException("no Application class " + app, e);
        }
    }
}
