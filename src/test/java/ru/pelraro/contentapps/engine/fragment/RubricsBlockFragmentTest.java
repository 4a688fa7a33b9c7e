/*
 * Opens RubricsBlockFragment inside MainBlocksActivity over three sorted rubrics, ids -1, 5 and 7,
 * at start index 2. It checks the pager's real position, its title and the child pages it keeps.
 * It also checks that an exit request, seen on resume, moves the pager to the first rubric and
 * clears the request. Setup writes both the SortedRubrics singleton and the static exitRequested
 * flag. Both outlive a test, so reset clears them after each one.
 */
package ru.pelraro.contentapps.engine.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import ru.pelraro.contentapps.engine.activity.MainBlocksActivity;
import ru.pelraro.contentapps.engine.adapters.SortedRubrics;
import ru.pelraro.contentapps.engine.beans.RubricBase;
import ru.pelraro.contentapps.engine.pager.CircularViewPager;
import ru.pelraro.contentapps.engine.services.PushTestStart;
import ru.pelraro.mailnews.R;
import ru.pelraro.mailnews.arch.MailNewsApplicationTest;
import ru.pelraro.mailnews.arch.ui.rubrics.RubricPageFactory;

/** The rubric blocks: a looping pager of the sorted rubrics on the main screen, one list page a rubric. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MailNewsApplicationTest.App.class)
public class RubricsBlockFragmentTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Kept so the exit test can pause and resume the same activity.
     */
    private ActivityController<MainBlocksActivity> controller;
    private RubricsBlockFragment blocks;

    @Before
    public void openOnTheThirdRubric() {
        PushTestStart.startAsMailAppDoes(app);
        List<RubricBase> rubrics = new ArrayList<>();
        // List order sets the indexes: 0 is id -1, 1 is id 5, 2 is id 7, named Рубрика 7.
        for (long id : new long[]{-1, 5, 7}) {
            RubricBase rubric = new RubricBase();
            rubric.setId(id);
            rubric.setName("Рубрика " + id);
            rubrics.add(rubric);
        }
        SortedRubrics.getInstance().setRubrics(rubrics);
        // setup() runs the activity through resume before the blocks fragment replaces the content
        // frame.
        controller = Robolectric.buildActivity(MainBlocksActivity.class, new Intent(app, MainBlocksActivity.class)).setup();
        blocks = RubricsBlockFragment.newInstance(2);
        // commitNow attaches the fragment synchronously; the idle then runs the pager's posted
        // main-thread work.
        controller.get().getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, blocks).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void reset() {
        SortedRubrics.getInstance().setRubrics(null);
        MainBlocksActivity.exitRequested = false;
    }

    @Test
    public void opensTheStartRubricsListPage() {
        CircularViewPager pager = blocks.getViewPager();
        // The adapter reports 300 pages for three rubrics. getRealPosition maps the current page
        // back into 0..2, and here it gives 2, the start index.
        assertEquals(300, pager.getAdapter().getCount());
        assertEquals(2, pager.getRealPosition(pager.getCurrentItem()));
        assertEquals("Рубрика 7", pager.getAdapter().getPageTitle(pager.getCurrentItem()));
        // the shown page and its neighbours: rubric 7's list, rubric 5's, and (looping on) the main page
        int lists = 0, main = 0;
        // Counting by type means the order in which the manager lists the pages does not matter.
        for (androidx.fragment.app.Fragment page : blocks.getChildFragmentManager().getFragments()) {
            lists += page instanceof RubricPageFactory.RubricPage ? 1 : 0;
            main += page instanceof MainPage ? 1 : 0;
        }
        assertEquals(2, lists);
        assertEquals(1, main);
    }

    @Test
    public void anExitRequestRebuildsThePagerOnTheFirstRubricOnce() {
        // Set before the pause and resume, so the resume sees it.
        MainBlocksActivity.exitRequested = true;
        // The pause and resume replay the activity lifecycle on the same fragment; the idle then
        // runs what the resume posted.
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        CircularViewPager pager = blocks.getViewPager();
        assertEquals(0, pager.getRealPosition(pager.getCurrentItem()));
        // The flag is reset by the rebuild itself, so a second resume would not rebuild again.
        assertFalse(MainBlocksActivity.exitRequested);
    }
}
