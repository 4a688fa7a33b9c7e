/*
 * Tests the bookmarks screen that the app's navigator opens. Each test launches MainActivity and
 * stores favourites, either through the favourites interactor or as rows in an old SQLite database
 * that the migration helper imports. It then opens the bookmarks and polls the main looper until
 * the list has items, and checks the list, select mode, back handling and what a tap on an item
 * opens. The third test replaces the API host with a MockWebServer through a Koin module, so that
 * a migrated news item can fetch its missing link. listShown and tap are the shared waits, and
 * @After clears the global container and the SDK flag so every launch starts fresh.
 */
package app.suggest.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.core4.SdkInitializer;
import app.di.NewsModuleKt;
import app.favorites.FavoriteMigrationHelper;
import app.photogallery.PhotoViewerFragment;
import app.migrate.NewsNavigator;
import dicontext.GlobalInjection;

import java.util.Arrays;
import java.util.Collections;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.qualifier.QualifierKt;
import org.koin.core.registry.ScopeRegistry;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import ru.pelraro.contentapps.engine.beans.FavBloc;
import rubrics.FavoriteInteractor;
import ru.pelraro.mailnews.R;
import ru.pelraro.mailnews.data.model.NewsData;
import ru.pelraro.mailnews.ui.MainActivity;
import start.StartRunner;
import webview.WebViewFragment;

/** The bookmarks (saved news) the main screen's toolbar opens, under NewsApp and MainActivity. */
@RunWith(StartRunner.class)
public class FavoriteFragmentTest {

    /**
     * Without these resets the next test's launch would find the previous container and skip SDK
     * initialization.
     */
    @After
    public void stopContainer() {
        GlobalInjection.INSTANCE.setContainer(null);
        SdkInitializer.initialized = false;
    }

    @Test
    @SuppressWarnings("unchecked")
    public void savedNewsAreListedInTheBookmarks() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // The interactor is taken from Koin after setup, so it is the same instance the launched
        // activity uses.
        FavoriteInteractor favorites = KoinJavaComponent.get(FavoriteInteractor.class);
        NewsData news = new NewsData(42L, "Saved news", "https://news.pelraro.ru/society/42/", null, null, "Source", 1700000000L);
        // The raw Function2 lets a Java lambda act as the suspend block: the coroutine's
        // continuation is handed to addFavorite, and runBlocking returns only once the save has
        // finished, before the bookmarks are opened.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (Function2) (scope, continuation) ->
                favorites.addFavorite(news, (kotlin.coroutines.Continuation<? super kotlin.Unit>) continuation));

        ((NewsNavigator) activity.navigator$delegate.getValue()).openBookmarks();
        // Polls every 100 ms for up to 10 seconds, idling the main looper, until listShown is
        // true; on timeout the loop ends and the assertions below report the state.
        for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end && !listShown(activity);) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.mainActivityFragmentContainer);
        // String.valueOf(shown) is the failure message, naming the fragment actually found in the
        // container.
        assertTrue(String.valueOf(shown), shown instanceof FavoriteFragment);
        FavoriteFragment fragment = (FavoriteFragment) shown;
        assertEquals(View.VISIBLE, FavoriteFragment.getBinding(fragment).list.getVisibility());
        // Exactly one item: the single news saved above.
        assertEquals(1, fragment.adapter.getItemCount());
        // In this layout the emptyText view carries the select button's label.
        assertEquals("Select", FavoriteFragment.getBinding(fragment).emptyText.getText().toString()); // the select button
    }

    @Test
    @SuppressWarnings("unchecked")
    public void tappingASavedNewsOpensItsPageAndBackLeavesTheBookmarks() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        FavoriteInteractor favorites = KoinJavaComponent.get(FavoriteInteractor.class);
        NewsData news = new NewsData(43L, "Saved news", "https://news.pelraro.ru/society/43/", null, null, "Source", 1700000000L);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (Function2) (scope, continuation) ->
                favorites.addFavorite(news, (kotlin.coroutines.Continuation<? super kotlin.Unit>) continuation));

        NewsNavigator navigator = (NewsNavigator) activity.navigator$delegate.getValue();
        navigator.openBookmarks();
        for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end && !listShown(activity);) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Back in select mode only leaves select mode; back again (the system's, as the toolbar's arrow) leaves the bookmarks
        FavoriteFragment bookmarks = (FavoriteFragment) activity.getSupportFragmentManager().findFragmentById(R.id.mainActivityFragmentContainer);
        // Clicking the select button enters select mode, so the first back must only leave that
        // mode while the same fragment instance stays.
        FavoriteFragment.getBinding(bookmarks).emptyText.performClick();
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.mainActivityFragmentContainer) == bookmarks
                && !bookmarks.getViewModel().selectMode);
        // The second back leaves the bookmarks, so the container then holds some other fragment.
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(!(activity.getSupportFragmentManager().findFragmentById(R.id.mainActivityFragmentContainer) instanceof FavoriteFragment));

        // Reopening creates a new bookmarks fragment, so the list has to be waited for again
        // before tapping.
        navigator.openBookmarks();
        for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end && !listShown(activity);) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        RecyclerView list = FavoriteFragment.getBinding((FavoriteFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.mainActivityFragmentContainer)).list;
        // Child 0 is the only saved item; tapping it opens a WebViewFragment whose arg_url is the
        // URL saved with the news.
        list.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.mainActivityFragmentContainer);
        assertTrue(String.valueOf(shown), shown instanceof WebViewFragment);
        assertEquals("https://news.pelraro.ru/society/43/", shown.requireArguments().getString("arg_url"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void migratedFavoritesOpenAsTheirOldTypeSaysAGalleryInThePhotoViewerANewsItsPage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // The old database's favourites, typed by FavBloc.Type's ordinal as the old app stored them
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath("favorites.db"), null);
        old.execSQL("CREATE TABLE favbloc (itemid INTEGER, newsid INTEGER, image_A TEXT, image_C TEXT, image_full TEXT,"
                + " itemtype INTEGER, preview TEXT, pubdate INTEGER, rubricname TEXT, source TEXT, title TEXT)");
        // News row with newsid 44 and gallery row with newsid 5; the tests later tap each by these
        // ids.
        old.execSQL("INSERT INTO favbloc (newsid, itemtype, pubdate, title) VALUES (?, ?, ?, ?)",
                new Object[]{44L, FavBloc.Type.NEWS.ordinal(), 1700000000000L, "Old news"});
        old.execSQL("INSERT INTO favbloc (newsid, itemtype, pubdate, title) VALUES (?, ?, ?, ?)",
                new Object[]{5L, FavBloc.Type.GALLERY.ordinal(), 1700000000000L, "Old gallery"});
        old.close();
        // A migrated news has no link yet: the screen asks the API for it
        MockWebServer server = new MockWebServer();
        // The API answer for id 44, carrying the link the migrated news lacks.
        String newsJson = "{\"id\":44,\"title\":\"Old news\",\"url\":\"https://news.pelraro.ru/society/44/\","
                + "\"image_A\":\"\",\"image_B\":\"\",\"image_C\":\"\",\"image_D\":\"\",\"image_full\":\"\",\"source\":\"Source\",\"date\":1700000000}";
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Only the news-by-id request for id 44 gets a body; every other request answers
                // 404.
                return request.getPath().startsWith("/news/v2/getNewsById?id=44")
                        ? new MockResponse().setBody(newsJson) : new MockResponse().setResponseCode(404);
            }
        });
        // No port is given, so the server picks a free one, and its URL is read only after start.
        server.start();
        try {
            String host = server.url("/").toString();
            Module api = new Module();
            // A singleton definition in the root scope named api_host_url that always returns the
            // mock server's URL.
            api.indexPrimaryType(new SingleInstanceFactory<>(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(),
                    JvmClassMappingKt.getKotlinClass(String.class), QualifierKt.named("api_host_url"),
                    (scope, params) -> host, Kind.Singleton, Collections.emptyList())));
            // The news module is unloaded, then loaded again together with the api module with
            // override on, so the named host replaces the one already registered.
            GlobalContext.INSTANCE.unloadKoinModules(NewsModuleKt.getNewsModule());
            GlobalContext.INSTANCE.loadKoinModules(Arrays.asList(NewsModuleKt.getNewsModule(), api), true);
            // The activity is built only after the swap, so everything it resolves from Koin uses
            // the mock host.
            MainActivity activity = Robolectric.buildActivity(MainActivity.class,
                    new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            FavoriteMigrationHelper migration = KoinJavaComponent.get(FavoriteMigrationHelper.class);
            // Runs the migration to completion, importing the two old rows, before the bookmarks
            // open.
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (Function2) (scope, continuation) ->
                    migration.migrate((Continuation<? super Boolean>) continuation));

            NewsNavigator navigator = (NewsNavigator) activity.navigator$delegate.getValue();
            navigator.openBookmarks();
            // The gallery row opens the photo viewer with its newsid as arg_gallery_id, with no
            // network call.
            tap(activity, 5L);
            Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.mainActivityFragmentContainer);
            assertTrue(String.valueOf(shown), shown instanceof PhotoViewerFragment);
            assertEquals(5L, shown.requireArguments().getLong("arg_gallery_id"));

            // Back returns to the bookmarks; tap waits again until both items are listed.
            activity.onBackPressed();
            tap(activity, 44L);
            // The page opens only after the API answers with the link, so the container is polled
            // for a WebViewFragment instead of checked once.
            for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end && !(activity.getSupportFragmentManager().findFragmentById(R.id.mainActivityFragmentContainer) instanceof WebViewFragment);) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idle();
            }
            shown = activity.getSupportFragmentManager().findFragmentById(R.id.mainActivityFragmentContainer);
            assertTrue(String.valueOf(shown), shown instanceof WebViewFragment);
            assertEquals("https://news.pelraro.ru/society/44/", shown.requireArguments().getString("arg_url"));
        } finally {
            // Runs even when an assertion fails, so the server is always released.
            server.shutdown();
        }
    }

    /** Waits for the bookmarks' list, then taps the favourite with this id. */
    private static void tap(MainActivity activity, long newsId) throws InterruptedException {
        // Waits up to 10 seconds until the bookmarks show exactly two items, the two migrated
        // rows. It then finds the item's index by scanning the view model's items for the newsId
        // and clicks the list child at that index, so child i must show item i. For items [44, 5],
        // tapping 5 clicks child 1; an id that is not in the list runs past the end and throws.
        for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end && !(listShown(activity) && ((FavoriteFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.mainActivityFragmentContainer)).adapter.getItemCount() == 2);) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        FavoriteFragment bookmarks = (FavoriteFragment) activity.getSupportFragmentManager().findFragmentById(R.id.mainActivityFragmentContainer);
        int position = 0;
        while (bookmarks.getViewModel().items.get(position).newsId != newsId) position++;
        FavoriteFragment.getBinding(bookmarks).list.getChildAt(position).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * True only for a bookmarks fragment whose adapter is already set and has at least one item;
     * the null check covers the time before the adapter exists.
     */
    private static boolean listShown(MainActivity activity) {
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.mainActivityFragmentContainer);
        return shown instanceof FavoriteFragment && ((FavoriteFragment) shown).adapter != null
                && ((FavoriteFragment) shown).adapter.getItemCount() > 0;
    }
}
