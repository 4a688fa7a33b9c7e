/*
 * Runs the favourites list against the real ORMLite store. start() boots the app as the mail app
 * does and empties the favourites table, then each test stores gallery favourites and open() puts
 * a new FavoriteFragment into MainBlocksActivity's content frame, laying out its list at 480×1600.
 * deleteLongPressed long-presses a row, picks menu item 110 on the fragment, and polls until both
 * the stored count and the adapter count have changed. The tests then check which favourite is
 * left, the adapter size, and whether exitEditMode still finds an edit mode to leave.
 */
package ru.pelraro.contentapps.engine.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;

import ru.pelraro.contentapps.engine.activity.MainBlocksActivity;
import ru.pelraro.contentapps.engine.beans.FavBloc;
import ru.pelraro.contentapps.engine.beans.GalleriesBloc;
import ru.pelraro.contentapps.engine.managers.db.DatabaseManagerBase;
import ru.pelraro.contentapps.engine.services.PushTestStart;
import ru.pelraro.mailnews.R;
import ru.pelraro.mailnews.arch.MailNewsApplicationTest;

/** The engine's favourites list on the main screen: the stored favourites, newest first; a long press selects one for deletion. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MailNewsApplicationTest.App.class)
public class EngineFavoriteFragmentTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void start() throws Exception {
        PushTestStart.startAsMailAppDoes(app);
        // ORMLite keeps its database helper for the whole process: favourites of earlier tests are still stored.
        DatabaseManagerBase.getInstance().getFavBlocDao().deleteBuilder().delete();
    }

    /**
     * The publication time grows with the id, so a larger id is the newer favourite: 12 sorts
     * before 11.
     */
    private static FavBloc gallery(long id, String title) {
        GalleriesBloc bloc = new GalleriesBloc();
        bloc.setId(id);
        bloc.setTitle(title);
        bloc.setPubDate(1700000000000L + id);
        return FavBloc.create(bloc);
    }

    /**
     * Set by open() and used by deleteLongPressed, so open() must run first.
     */
    private FavoriteFragment favorites;
    private RecyclerView list;

    private void open() {
        MainBlocksActivity screen = Robolectric.buildActivity(MainBlocksActivity.class, new Intent(app, MainBlocksActivity.class)).setup().get();
        favorites = FavoriteFragment.newInstance();
        // commitNow adds the fragment at once, so its list can be looked up on the next step.
        screen.getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, favorites).commitNow();
        list = screen.findViewById(R.id.fav_list);
        // Without a real window pass the list is measured and laid out by hand, so its rows exist
        // for findViewByPosition.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
    }

    /** A long press on the row at the position, then the delete action; waits (up to 10 s) for the list to change. */
    private void deleteLongPressed(int position) throws Exception {
        View row = list.getLayoutManager().findViewByPosition(position);
        long down = SystemClock.uptimeMillis();
        // Presses 10 px inside the row's corner; no ACTION_UP follows, so the press stays down.
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, row.getLeft() + 10, row.getTop() + 10, 0));
        // Advances the looper clock 200 ms past the long-press timeout, so the long press fires
        // and selects the row.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 200));
        // Both counts are taken before the delete, so the poll below can tell when each has
        // changed.
        int before = DatabaseManagerBase.getInstance().getFavBlocDao().queryForAll().size();
        int rows = list.getAdapter().getItemCount();
        // The fragment must report the delete action as handled.
        assertTrue(favorites.onOptionsItemSelected(new RoboMenuItem(110)));
        // the deletion runs off the main thread; the list is reloaded after it
        for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end
                && (DatabaseManagerBase.getInstance().getFavBlocDao().queryForAll().size() == before
                || list.getAdapter().getItemCount() == rows);) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // One more idle runs whatever the reload posted after the last poll.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void listsTheFavouritesAndDeletesTheLongPressedOne() throws Exception {
        DatabaseManagerBase.getInstance().addFavBloc(gallery(11, "Осень в парке"));
        DatabaseManagerBase.getInstance().addFavBloc(gallery(12, "Зима в горах"));
        open();
        // the top spacer, then the newest favourite first
        assertEquals(3, list.getAdapter().getItemCount());
        // Position 1, the first row after the spacer, is the newest favourite, id 12.
        deleteLongPressed(1);
        assertEquals(1, DatabaseManagerBase.getInstance().getFavBlocDao().queryForAll().size());
        // Only the older favourite, id 11, is left.
        assertEquals(11, DatabaseManagerBase.getInstance().getFavBlocDao().queryForAll().get(0).getNewsId());
        assertEquals(2, list.getAdapter().getItemCount());
        // One favourite is still listed, so edit mode is still on and exitEditMode has it to
        // leave.
        assertTrue(favorites.exitEditMode());
    }

    @Test
    public void deletingTheLastFavouriteLeavesEditMode() throws Exception {
        DatabaseManagerBase.getInstance().addFavBloc(gallery(11, "Осень в парке"));
        open();
        // Deletes the only favourite, leaving an empty list.
        deleteLongPressed(1);
        assertEquals(0, DatabaseManagerBase.getInstance().getFavBlocDao().queryForAll().size());
        // edit mode was left already: nothing to leave
        assertFalse(favorites.exitEditMode());
    }
}
