/*
 * Builds TestActionBarActivity in Robolectric and inspects the layout root, the first child of
 * android.R.id.content. The test passes only if that root holds exactly one view and that view is
 * a Toolbar.
 */
package ru.pelraro.contentapps.engine.activity;

import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Placeholder screens: the test action bar screen starts and shows only its bar. */
@RunWith(RobolectricTestRunner.class)
public class TestActionBarActivityTest {

    @Test
    public void startsAndShowsItsToolbar() {
        TestActionBarActivity activity = Robolectric.buildActivity(TestActionBarActivity.class).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        ViewGroup root = (ViewGroup) content.getChildAt(0);
        assertTrue(root.getChildAt(0) instanceof Toolbar);
        assertTrue(root.getChildCount() == 1);
    }
}
