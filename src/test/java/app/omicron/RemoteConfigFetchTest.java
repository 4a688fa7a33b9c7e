/*
 * Tests the remote config path end to end, and one section factory on its own. The first test
 * serves a config from a MockWebServer and starts MainActivity twice, with restart between the
 * starts. At the first start the rubric pager accepts swipes; once the fetched rubrics_swipe
 * section is stored, the second start refuses them. The second test gives a ConfigReader a section
 * whose value is a string and checks that the factory falls back to its defaults.
 */
package app.omicron;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import androidx.viewpager2.widget.ViewPager2;
import app.config.source.ConfigReader;
import app.di.NewsModuleKt;
import app.remoteconfig.RubricsSwipeConfig;
import app.remoteconfig.RubricsSwipeConfigImpl;
import dicontext.GlobalInjection;
import java.util.Collections;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import ru.pelraro.mailnews.R;
import ru.pelraro.mailnews.ui.MainActivity;
import start.StartRunner;

/** The remote config: fetched from the config server at one start, its sections switch features at the next. */
@RunWith(StartRunner.class)
public class RemoteConfigFetchTest {

    private final MockWebServer server = new MockWebServer();

    @After
    public void stop() throws Exception {
        // The injection container, the SDK init flag and the manager settings are static, so they
        // are cleared here so the next test does not inherit them.
        GlobalInjection.INSTANCE.setContainer(null);
        app.core4.SdkInitializer.initialized = false;
        OmicronManager.INSTANCE.settings = null;
        server.shutdown();
    }

    /** A new process: the manager is set up anew and the app's singles are made anew on first use. */
    public static void restart() {
        OmicronManager.INSTANCE.settings = null;
        // Clearing settings alone does not rebuild the app's objects. The news module is unloaded
        // and then loaded again with override allowed, so singles already created are dropped and
        // made anew on first use.
        GlobalContext.INSTANCE.unloadKoinModules(NewsModuleKt.getNewsModule());
        GlobalContext.INSTANCE.loadKoinModules(Collections.singletonList(NewsModuleKt.getNewsModule()), true);
    }

    @Test
    public void aFetchedSectionTurnsRubricSwipingOffAtTheNextStart() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Any path other than the config endpoint gets a 404, so other requests the app
                // makes at start never receive the config body.
                if (!request.getPath().equals("/api/v1/omicron/get")) return new MockResponse().setResponseCode(404);
                return new MockResponse().setBody(
                        "{\"config_v\":3,\"cond_s\":\"all\",\"config\":{\"rubrics_swipe\":{\"enabled\":false}}}");
            }
        });
        // The server must be listening before restart and the first launch, or the fetch sent at
        // start-up finds nothing on the port.
        server.start(8080); // the app's server setting: http://localhost:8080/
        restart();
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);

        MainActivity first = Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        // Idling the main looper runs the start-up work posted during setup, so the pager state
        // read next reflects the finished launch.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // nothing stored yet: the defaults, while the fetch goes out
        assertTrue(((ViewPager2) first.findViewById(R.id.main_view_pager)).isUserInputEnabled());
        // The fetch completes asynchronously, so the test polls every 100 ms for up to 10 seconds
        // until rubrics_swipe appears in the manager's latest data. If it never appears, the loop
        // simply ends and the assertion after the second start fails.
        for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end
                && !OmicronManager.INSTANCE.getLatestData().extras.containsKey("rubrics_swipe"); ) {
            Thread.sleep(100);
        }

        // The second start must see the stored section. Without restart, the singles built at the
        // first start would keep the default value.
        restart();
        MainActivity next = Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertFalse(((ViewPager2) next.findViewById(R.id.main_view_pager)).isUserInputEnabled());
    }

    @Test
    public void aSectionWhoseTextIsNoObjectGivesTheDefaults() throws Exception {
        // The section value is the plain string off rather than a JSON object, so there is no
        // enabled field for the factory to read.
        ConfigReader reader = new ConfigReader(new JSONObject().put("rubrics_swipe", "off"));
        RubricsSwipeConfig config = (RubricsSwipeConfig) new RubricsSwipeConfigImpl.RubricsSwipeConfigFactory().create(reader);
        assertTrue(config.isEnabled());
        // 4 is the sensitivity the factory falls back to when the section supplies none.
        assertEquals(4, config.getSensitive());
    }
}
