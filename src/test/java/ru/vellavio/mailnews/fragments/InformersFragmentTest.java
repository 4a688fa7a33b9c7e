/*
 * Robolectric test that attaches InformersFragment to a bare FragmentActivity, drains the main
 * looper, and checks that the fragment's root ListView has exactly two rows that can both build
 * their views.
 */
package ru.vellavio.mailnews.fragments;

import static org.junit.Assert.assertEquals;

import android.os.Looper;
import android.widget.ListView;
import androidx.fragment.app.FragmentActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class InformersFragmentTest {

    @Test
    public void showsTheWeatherAndJamUpRows() {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        InformersFragment fragment = new InformersFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        ListView list = (ListView) fragment.getView();
        assertEquals(2, list.getAdapter().getCount());
        // Each row is built with a null convertView, so an inflation or binding error in either
        // row throws and fails the test.
        list.getAdapter().getView(0, null, list);
        list.getAdapter().getView(1, null, list);
    }
}
