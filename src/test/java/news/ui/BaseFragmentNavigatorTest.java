/*
 * Uses a small BaseFragmentNavigator subclass over android.R.id.content on a Robolectric-built g_2
 * activity. It adds a fragment with a back-stack entry and pops it. It adds another one, stops the
 * activity, and then finds that popBackStack returns false and keeps the entry. With no activity,
 * popBackStack returns null and commitTransaction must not throw.
 */
package news.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import f.g_2;

/** Fragment navigation: add with back stack, pop it, and no pop once the state is saved. */
@RunWith(RobolectricTestRunner.class)
public class BaseFragmentNavigatorTest {

    /**
     * Fixes the container to the activity's content view and sets the activity field itself right
     * after the super call.
     */
    private static final class Navigator extends BaseFragmentNavigator {
        Navigator(g_2 activity) {
            super(activity, android.R.id.content);
            this.activity = activity;
        }

        @Override
        public int getContainerId() {
            return android.R.id.content;
        }
    }

    @Test
    public void addedFragmentIsPoppedUntilTheStateIsSaved() {
        ActivityController<g_2> controller = Robolectric.buildActivity(g_2.class).setup();
        Navigator navigator = new Navigator(controller.get());
        FragmentManager fragmentManager = navigator.getFragmentManager();
        Fragment fragment = new Fragment();

        // true asks for a back-stack entry; executePendingTransactions applies the commit before
        // the lookups, so the tag and the count are already visible.
        navigator.commitTransaction(true, new AddFragmentAction(navigator, fragment, "page"));
        fragmentManager.executePendingTransactions();
        assertSame(fragment, fragmentManager.findFragmentByTag("page"));
        assertEquals(1, fragmentManager.getBackStackEntryCount());

        // The pop succeeds while the activity runs, and once applied it removes the fragment and
        // its entry.
        assertTrue(navigator.popBackStack());
        fragmentManager.executePendingTransactions();
        assertNull(fragmentManager.findFragmentByTag("page"));
        assertEquals(0, fragmentManager.getBackStackEntryCount());

        navigator.commitTransaction(true, new AddFragmentAction(navigator, new Fragment(), "next"));
        fragmentManager.executePendingTransactions();
        // Pausing and stopping saves the state, after which the pop is refused and the single
        // entry stays.
        controller.pause().stop();
        assertFalse(navigator.popBackStack());
        assertEquals(1, fragmentManager.getBackStackEntryCount());
    }

    @Test
    public void withoutAnActivityNothingIsNavigated() {
        // With a null activity, popBackStack gives back null rather than true or false.
        Navigator navigator = new Navigator(null);
        assertNull(navigator.popBackStack());
        navigator.commitTransaction(true, new AddFragmentAction(navigator, new Fragment(), "page"));
    }
}
