/*
 * Checks that the city picker adapter narrows its list by a substring filter that ignores case,
 * and that the row left after filtering keeps its own id, name and drawn text.
 */
package ru.pelraro.mailnews.adapters;

import static org.junit.Assert.assertEquals;

import android.widget.FrameLayout;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ru.vellavio.mailnews.beans.Locality;

@RunWith(RobolectricTestRunner.class)
public class SelectCityAdapterTest {

    /**
     * Builds a Locality marked as a city with the given id and name, the only kind of entry the
     * test gives the adapter.
     */
    private static Locality city(long id, String name) {
        Locality l = new Locality();
        l.setId(id);
        l.setName(name);
        l.setCity(true);
        return l;
    }

    @Test
    public void filterShowsMatchingCitiesAndKeepsTheirIds() {
        SelectCityAdapter adapter = new SelectCityAdapter(RuntimeEnvironment.getApplication());
        // Three cities, one with a negative id, are all counted before any filter is set.
        adapter.setObjects(Arrays.asList(city(-1, "Мой город"), city(2, "Москва"), city(3, "Казань")));
        assertEquals(3, adapter.getCount());

        adapter.setFilter("каз");
        // The count is read after notifyDataSetChanged; with "каз" only "Казань" of the three
        // names remains.
        adapter.notifyDataSetChanged();

        assertEquals(1, adapter.getCount());
        // Position 0 of the filtered list maps back to id 3, the source id of "Казань", and not to
        // its index 2 in the full list.
        assertEquals(3, adapter.getItemId(0));
        assertEquals("Казань", adapter.getName(0));
        // getView gets no recycled view and a FrameLayout parent, so it builds a new row; the cast
        // expects that row to be a bare TextView.
        TextView row = (TextView) adapter.getView(0, null, new FrameLayout(RuntimeEnvironment.getApplication()));
        assertEquals("Казань", row.getText().toString());
    }
}
