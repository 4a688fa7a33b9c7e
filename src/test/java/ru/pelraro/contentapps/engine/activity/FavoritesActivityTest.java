/*
 * Drives the favorites screen under Robolectric with favorites written straight into the database.
 * Two gallery favorites are stored, the screen is built, and the test waits for the background
 * load to fill the list. It then long-presses the first row, sends menu item 110, and waits until
 * both the list and the database hold one favorite. Each test starts from the app start-up done by
 * PushTestStart and an emptied favorites table. waitFor lets loads that finish off the main thread
 * post their results by idling the main looper.
 */
package ru.pelraro.contentapps.engine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.recyclerview.widget.RecyclerView;


import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;

import ru.pelraro.contentapps.engine.beans.FavBloc;
import ru.pelraro.contentapps.engine.beans.GalleriesBloc;
import ru.pelraro.contentapps.engine.managers.db.DatabaseManagerBase;
import ru.pelraro.mailnews.R;
import ru.pelraro.contentapps.engine.services.PushTestStart;
import ru.pelraro.mailnews.arch.MailNewsApplicationTest;

/** The favorites screen lists the stored favorites; a long press selects one and the delete action removes it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MailNewsApplicationTest.App.class)
public class FavoritesActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void startAsMailAppDoes() throws Exception {
        // Runs before the table is emptied, so each test's database work begins after the same app
        // start-up.
        PushTestStart.startAsMailAppDoes(app);
        // ORMLite keeps its database helper for the whole process: favourites of earlier tests are still stored.
        DatabaseManagerBase.getInstance().getFavBlocDao().deleteBuilder().delete();
    }

    /**
     * Wraps a gallery with the given id and title in a favorite. The publish date is a fixed base
     * plus the id, so gallery 12 is exactly 1 ms newer than gallery 11 and the two keep a fixed
     * relative order.
     */
    private static FavBloc gallery(long id, String title) {
        GalleriesBloc bloc = new GalleriesBloc();
        bloc.setId(id);
        bloc.setTitle(title);
        bloc.setPubDate(1700000000000L + id);
        return FavBloc.create(bloc);
    }

    /**
     * Polls for up to ten seconds. The condition is checked first, so one that already holds
     * returns at once. Otherwise each round sleeps 50 ms and then runs every task queued on the
     * main looper, which delivers results posted from background threads. On timeout it returns
     * quietly, and the assertion that follows fails instead.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end && !done.getAsBoolean();) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void listsTheStoredFavoritesAndDeletesTheSelectedOne() throws Exception {
        DatabaseManagerBase.getInstance().addFavBloc(gallery(11, "Осень в парке"));
        DatabaseManagerBase.getInstance().addFavBloc(gallery(12, "Зима в горах"));
        FavoritesActivity screen = Robolectric.buildActivity(FavoritesActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycler_list);
        // the first load (from onResume, answered off the main thread) fills the list
        waitFor(() -> list.getAdapter().getItemViewType(0) != 0);
        // The wait above ends once row 0 reports a view type other than 0. After that, both stored
        // favorites must be rows.
        assertEquals(2, list.getAdapter().getItemCount());

        // RecyclerView creates child views only in a layout pass. Measuring and laying out at a
        // fixed 480×1600 makes the rows exist, so getChildAt(0) returns the first row.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        View first = list.getChildAt(0);
        long down = SystemClock.uptimeMillis();
        // A press with no ACTION_UP after it. Advancing the main looper's clock past the
        // long-press timeout, plus a 200 ms margin, lets the long-press callback fire on the row.
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN,
                first.getLeft() + 10, first.getTop() + 10, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 200));
        // Item 110 is handed straight to the activity without inflating a menu. The removal it
        // starts is only seen after polling, hence the wait for a single row.
        screen.onOptionsItemSelected(new RoboMenuItem(110));

        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(1, list.getAdapter().getItemCount());
        // The database must have lost the selected favorite too, not only the adapter.
        assertEquals(1, DatabaseManagerBase.getInstance().getFavBlocDao().queryForAll().size());
    }
}
