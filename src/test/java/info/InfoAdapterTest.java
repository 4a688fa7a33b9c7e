/*
 * Fills an InfoAdapter's item list with two entries, creates a row holder and binds it to the
 * second entry, checking that the row shows that entry's title and subtitle.
 */
package info;

import static org.junit.Assert.assertEquals;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InfoAdapterTest {

    @Test
    public void eachRowShowsItsItemsTitleAndSubtitle() {
        InfoAdapter adapter = new InfoAdapter();
        adapter.items.add(new InfoItem("Device", "Pixel"));
        adapter.items.add(new InfoItem("Place", "Moscow"));
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());

        assertEquals(2, adapter.getItemCount());
        // The holder is created with view type 0 and bound at index 1, so a row filled from index
        // 0 would fail the checks.
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(holder, 1);
        InfoAdapter.ItemViewHolder row = (InfoAdapter.ItemViewHolder) holder;
        assertEquals("Place", row.titleView.getText().toString());
        assertEquals("Moscow", row.subtitleView.getText().toString());
    }
}
