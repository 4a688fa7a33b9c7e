/*
 * Builds a CityListAdapter from a JSON list of two groups with three cities, then checks its flat
 * row list, expanding and collapsing a group, filtering by name and looking up a city's group.
 * setUp requires the parse to succeed and calls notifyDataSetChanged before any count is read.
 */
package ru.pelraro.mailnews.adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.FrameLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The older city picker's tree: groups and their cities, expanding a group, the group a city is in. */
@RunWith(RobolectricTestRunner.class)
public class CityListAdapterTest {
    private CityListAdapter adapter;

    @Before
    public void setUp() {
        adapter = new CityListAdapter(RuntimeEnvironment.getApplication());
        // Moscow region (id 1) holds Moscow 2552 and Podolsk 2600, and Tver region (id 2) holds
        // Tver 3000.
        assertTrue(adapter.parseCities("[{\"id\":1,\"name\":\"Moscow region\",\"items\":[{\"id\":2552,\"name\":\"Moscow\"},"
                + "{\"id\":2600,\"name\":\"Podolsk\"}]},{\"id\":2,\"name\":\"Tver region\",\"items\":[{\"id\":3000,\"name\":\"Tver\"}]}]"));
        adapter.notifyDataSetChanged();
    }

    @Test
    public void expandingAGroupShowsOnlyItsCitiesAndNullShowsAllAgain() {
        // Five rows: the two groups plus their three cities.
        assertEquals(5, adapter.getCount());
        // A group item made by hand with id 1 and the group flag, used to ask for that group's
        // cities.
        CityListAdapter.CityListItem moscowRegion = new CityListAdapter.CityListItem("Moscow region", 1, true);
        List<CityListAdapter.CityListItem> children = adapter.getChildren(moscowRegion);
        assertEquals(2, children.size());
        assertEquals(2552L, children.get(0).getCode());
        assertTrue(adapter.hasItems(children));

        adapter.expand(moscowRegion);
        assertTrue(adapter.isExpanded());
        // While expanded, only the group's two cities count.
        assertEquals(2, adapter.getCount());

        // Passing null collapses the list back to all five rows.
        adapter.expand(null);
        assertFalse(adapter.isExpanded());
        assertEquals(5, adapter.getCount());
    }

    @Test
    public void rowsCarryTheirItemAndFilterNarrowsByName() {
        CityListAdapter.CityListItem row = (CityListAdapter.CityListItem)
                adapter.getView(4, null, new FrameLayout(RuntimeEnvironment.getApplication())).getTag();
        assertEquals("Tver", row.name);
        assertEquals(3000L, row.getCode());

        // The lower-case query podol still matches Podolsk, which leaves one row.
        adapter.filter("podol").notifyDataSetChanged();
        assertEquals(1, adapter.getCount());
    }

    @Test
    public void aCitysCountryIsItsGroup() {
        assertEquals(1, adapter.getCityCountry(2600).getId());
        assertTrue(adapter.getCityCountry(2600).isCountry());
        assertEquals(2, adapter.getCityCountry(3000).getId());
        // An unknown city id gives null.
        assertNull(adapter.getCityCountry(9999));
    }
}
