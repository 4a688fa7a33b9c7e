/*
 * Robolectric tests for the rubric sorting activity. open() starts the activity with three rubrics
 * and lays the list out by hand so that its rows exist; the tests then drive it with touch events
 * on a row's drag handle or by unchecking row checkboxes. Results are read from the shared
 * RubricCache singleton and the saved preferences. The cache is cleared before each test, so one
 * test's order or visibility does not reach the next.
 */
package ru.pelraro.contentapps.engine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import ru.pelraro.contentapps.engine.adapters.RubricCache;
import ru.pelraro.contentapps.engine.beans.RubricBase;
import ru.pelraro.contentapps.engine.managers.SettingsManager;
import ru.pelraro.mailnews.R;
import ru.pelraro.mailnews.arch.MailNewsApplicationTest;

/** The engine's rubric sorting: a row dragged by its handle moves and the order is kept; hiding keeps two rubrics shown. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MailNewsApplicationTest.App.class)
public class EngineSortRubricActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void start() {
        SettingsManager.getInstance().init(app);
        // Clears the singleton, so each test starts only from the rubrics its intent passes.
        RubricCache.getInstance().setRubrics(null);
    }

    private ListView open() {
        ArrayList<RubricBase> rubrics = new ArrayList<>();
        // Three rubrics with ids -1, 5 and 7 give three rows, in this order.
        for (long id : new long[]{-1, 5, 7}) {
            RubricBase rubric = new RubricBase();
            rubric.setId(id);
            rubric.setName("Рубрика " + id);
            rubrics.add(rubric);
        }
        SortRubricActivity screen = Robolectric.buildActivity(SortRubricActivity.class,
                new Intent(app, SortRubricActivity.class).putExtra("rubrics", rubrics)).setup().get();
        ListView list = screen.findViewById(R.id.list);
        // Measuring and laying out by hand makes the ListView create its child rows; 800 px is
        // tall enough for all three.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list;
    }

    /**
     * Sends one event to the list's onTouchEvent at the handle's horizontal centre and the row's
     * vertical centre, then recycles it back to the event pool.
     */
    private static void touch(ListView list, int action, View row, View handle) {
        long now = SystemClock.uptimeMillis();
        MotionEvent e = MotionEvent.obtain(now, now, action, (handle.getLeft() + handle.getRight()) / 2f, row.getTop() + row.getHeight() / 2f, 0);
        list.onTouchEvent(e);
        e.recycle();
    }

    @Test
    public void draggingTheLastRubricToTheTopKeepsTheNewOrder() {
        ListView list = open();
        assertEquals(3, list.getChildCount());
        View handle = list.getChildAt(2).findViewById(R.id.drag_n_drop);
        // Down on the last row's handle, then up over the first row, with no moves in between: a
        // drag from bottom to top.
        touch(list, MotionEvent.ACTION_DOWN, list.getChildAt(2), handle);
        touch(list, MotionEvent.ACTION_UP, list.getChildAt(0), handle);
        assertEquals(7, RubricCache.getInstance().get(0).getId());
        // The saved order joins the ids with commas in their new order, so -1 and 5 shift down one
        // place each.
        assertEquals("7,-1,5", SettingsManager.getPrefs().getString("rubric_order", ""));
    }

    @Test
    public void hidingStopsAtTwoShownRubrics() {
        ListView list = open();
        ((CheckBox) list.getChildAt(2).findViewById(R.id.checkbox)).setChecked(false);
        assertFalse(RubricCache.getInstance().isVisible(7));
        CheckBox second = list.getChildAt(1).findViewById(R.id.checkbox);
        // Unchecking a second box would leave only one rubric shown, so the screen puts the check
        // back and rubric 5 stays visible.
        second.setChecked(false);
        assertTrue(second.isChecked());
        assertTrue(RubricCache.getInstance().isVisible(5));
        assertEquals(2, RubricCache.getInstance().getVisibleCount());
    }
}
