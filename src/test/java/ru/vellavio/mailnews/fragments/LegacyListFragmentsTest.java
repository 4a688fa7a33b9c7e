package ru.vellavio.mailnews.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.ContentValues;
import android.os.Looper;
import android.widget.ListView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import ru.pelraro.contentapps.engine.beans.FavBloc;
import ru.vellavio.mailnews.db.DatabaseManager;
import ru.vellavio.mailnews.managers.NewsBlocImgLoader;
import ru.vellavio.mailnews.managers.PrefManager;

/** The legacy main pager's pages (MainPagerAdapter's modes), hosted as it hosts them, on the app's database. */
@RunWith(RobolectricTestRunner.class)
public class LegacyListFragmentsTest {

    @Before
    public void startAsMailApp() {
        Application app = RuntimeEnvironment.getApplication();
        PrefManager.INSTANCE.initData(app);
        DatabaseManager.getInstanceDatabaseManager().init(app);
        // the image loader MailApp sets up (ImageCacheFactory.init), here with images off
        new NewsBlocImgLoader().init(app, app.getCacheDir() + "/", new NewsBlocImgLoader.ImagesSettings() {
            @Override
            public boolean isNetworkAvaliable() {
                return false;
            }

            @Override
            public boolean isImagesEnabled() {
                return false;
            }
        });
    }

    private static ListView host(Fragment fragment) {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(fragment.getView());
        return (ListView) fragment.getView().findViewById(android.R.id.list);
    }

    @Test
    public void mediaCurrencyAndWeatherPagesOpenOnAnEmptyDatabase() {
        for (Fragment page : new Fragment[] {GalleriesFragment.newInstance(1, null),
                InfographicsFragment.newInstance(4, null), CurrencyFragment.newInstance(6, null),
                CurrencyNewsFragment.newInstance(6, null), WeatherFragment.newInstance(5, null)}) {
            assertNotNull(page.getClass().getSimpleName(), host(page).getAdapter());
        }
    }

    @Test
    public void favoritesListTheStoredFavourite() throws Exception {
        ContentValues values = new ContentValues();
        values.put("newsid", 42L);
        values.put("itemtype", FavBloc.Type.NEWS.ordinal());
        values.put("title", "Stored");
        DatabaseManager.INSTANCE.addFavBloc(new FavBloc(values));

        ListView list = host(FavoriteFragment.newInstance());
        assertEquals(1, list.getAdapter().getCount());
    }
}
