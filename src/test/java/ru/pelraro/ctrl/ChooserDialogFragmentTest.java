/*
 * Shows a ChooserDialogFragment with the title "Domain" and three items, then checks the title
 * view and the adapter contents. It taps the second item and expects the listener to get index 1
 * and the fragment to be gone from the fragment manager.
 */
package ru.pelraro.ctrl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import ru.pelraro.mailnews.R;

@RunWith(RobolectricTestRunner.class)
public class ChooserDialogFragmentTest {

    @Test
    public void tapReportsIndexAndCloses() {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        List<Integer> chosen = new ArrayList<>();
        ChooserDialogFragment dialog = ChooserDialogFragment.newInstance("Domain", new String[]{"a.org", "b.org", "c.org"});
        // The method reference appends every reported index to the list, so duplicate reports
        // would show up as extra entries.
        dialog.setListener(chosen::add);
        dialog.show(activity.getSupportFragmentManager(), "chooser");
        // show only commits a transaction, so executing the pending ones creates the dialog before
        // its views are looked up.
        activity.getSupportFragmentManager().executePendingTransactions();
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        TextView title = dialog.getDialog().findViewById(R.id.title);
        ListView list = dialog.getDialog().findViewById(R.id.list);
        assertEquals("Domain", title.getText().toString());
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("b.org", list.getAdapter().getItem(1));

        // The view is null; position 1 and id 1 select "b.org".
        list.performItemClick(null, 1, 1);
        // Dismissal also goes through a fragment transaction, which is run here before the checks.
        activity.getSupportFragmentManager().executePendingTransactions();
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of(1), chosen);
        // A null lookup by the tag means the dialog fragment was removed.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("chooser"));
    }
}
