package app.suggest.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.core4.SdkInitializer;
import app.migrate.NewsNavigator;
import dicontext.GlobalInjection;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import rubrics.FavoriteInteractor;
import ru.pelraro.mailnews.R;
import ru.pelraro.mailnews.data.model.NewsData;
import ru.pelraro.mailnews.ui.MainActivity;
import start.StartRunner;
import webview.WebViewFragment;

/** The bookmarks (saved news) the main screen's toolbar opens, under NewsApp and MainActivity. */
@RunWith(StartRunner.class)
public class FavoriteFragmentTest {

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

        FavoriteInteractor favorites = KoinJavaComponent.get(FavoriteInteractor.class);
        NewsData news = new NewsData(42L, "Saved news", "https://news.pelraro.ru/society/42/", null, null, "Source", 1700000000L);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (Function2) (scope, continuation) ->
                favorites.addFavorite(news, (kotlin.coroutines.Continuation<? super kotlin.Unit>) continuation));

        ((NewsNavigator) activity.navigator$delegate.getValue()).openBookmarks();
        for (int i = 0; i < 20 && !listShown(activity); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.mainActivityFragmentContainer);
        assertTrue(String.valueOf(shown), shown instanceof FavoriteFragment);
        FavoriteFragment fragment = (FavoriteFragment) shown;
        assertEquals(View.VISIBLE, FavoriteFragment.getBinding(fragment).list.getVisibility());
        assertEquals(1, fragment.adapter.getItemCount());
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
        for (int i = 0; i < 20 && !listShown(activity); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Back in select mode only leaves select mode; back again (the system's, as the toolbar's arrow) leaves the bookmarks
        FavoriteFragment bookmarks = (FavoriteFragment) activity.getSupportFragmentManager().findFragmentById(R.id.mainActivityFragmentContainer);
        FavoriteFragment.getBinding(bookmarks).emptyText.performClick();
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.mainActivityFragmentContainer) == bookmarks
                && !bookmarks.getViewModel().selectMode);
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(!(activity.getSupportFragmentManager().findFragmentById(R.id.mainActivityFragmentContainer) instanceof FavoriteFragment));

        navigator.openBookmarks();
        for (int i = 0; i < 20 && !listShown(activity); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        RecyclerView list = FavoriteFragment.getBinding((FavoriteFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.mainActivityFragmentContainer)).list;
        list.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.mainActivityFragmentContainer);
        assertTrue(String.valueOf(shown), shown instanceof WebViewFragment);
        assertEquals("https://news.pelraro.ru/society/43/", shown.requireArguments().getString("arg_url"));
    }

    private static boolean listShown(MainActivity activity) {
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.mainActivityFragmentContainer);
        return shown instanceof FavoriteFragment && ((FavoriteFragment) shown).adapter != null
                && ((FavoriteFragment) shown).adapter.getItemCount() > 0;
    }
}
