package ru.pelraro.contentapps.engine.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import ru.pelraro.contentapps.engine.beans.GalleriesBloc;
import ru.pelraro.contentapps.engine.managers.SettingsManager;
import ru.pelraro.contentapps.engine.managers.db.DatabaseManagerBase;
import ru.pelraro.contentapps.engine.network.NetworkProcessor;
import ru.pelraro.contentapps.engine.network.UrlMaker;

@RunWith(RobolectricTestRunner.class)
public class InvalidatorServiceTest {

    @Test
    public void invalidateStoresTheTimingAndDropsStaleCache() throws Exception {
        SettingsManager.getInstance().init(RuntimeEnvironment.getApplication());
        DatabaseManagerBase.init(RuntimeEnvironment.getApplication(), null);
        NetworkProcessor.init(RuntimeEnvironment.getApplication());
        UrlMaker.init(RuntimeEnvironment.getApplication(), new UrlMaker.UrlOptions() {
            public String getMmp() {
                return "news";
            }

            public boolean isNoMessage() {
                return true;
            }
        });
        GalleriesBloc stale = new GalleriesBloc();
        stale.setId(3);
        DatabaseManagerBase.getInstance().addGalleriesBloc(Arrays.asList(stale));

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InvalidatorService.class)
                .setAction("ru.pelraro.mailnews.actions.INVALIDATE_PRELOADED_DATA").putExtra("EXTRA_TIMING", "t1");
        Robolectric.buildService(InvalidatorService.class, intent).create().get().onHandleIntent(intent);

        assertEquals("t1", SettingsManager.getPrefs().getString("start_timing", null));
        assertNull(DatabaseManagerBase.getInstance().getGalleriesBlocDao().queryForId(3L));
    }
}
