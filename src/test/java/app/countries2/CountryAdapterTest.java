/*
 * Builds a CountryAdapter over a letter header, a country item and a divider, and checks that each
 * position reports its own view type. It then creates and binds a country row and taps it. The
 * bound row shows the country's name and its code with a leading plus, and the click hands the
 * bound Country to the listener given to the constructor.
 */
package app.countries2;

import static org.junit.Assert.assertEquals;

import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class CountryAdapterTest {

    @Test
    public void tappedCountryRowHandsItsCountryToTheListener() {
        Country russia = new Country(7, "7", "RU", "Russia");
        List<Country> tapped = new ArrayList<>();
        CountryAdapter adapter = new CountryAdapter(
                Arrays.asList(new LetterHeader('R'), new CountryItem(russia), new DividerItem()),
                country -> {
                    tapped.add((Country) country);
                    return Unit.INSTANCE;
                });
        assertEquals(CountryAdapter.TYPE_LETTER, adapter.getItemViewType(0));
        assertEquals(CountryAdapter.TYPE_COUNTRY, adapter.getItemViewType(1));
        assertEquals(CountryAdapter.TYPE_DIVIDER, adapter.getItemViewType(2));

        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        // A bare FrameLayout is enough as the parent the row is inflated against.
        CountryAdapter.Owner row = (CountryAdapter.Owner) adapter.onCreateViewHolder(parent, CountryAdapter.TYPE_COUNTRY);
        adapter.onBindViewHolder(row, 1);
        assertEquals("Russia", row.name.getText().toString());
        // The phone code is shown with a plus in front: 7 becomes +7.
        assertEquals("+7", row.phoneCode.getText().toString());

        // The tap goes to the row's itemView, the view the adapter puts the listener on.
        row.itemView.performClick();
        assertEquals(Arrays.asList(russia), tapped);
    }
}
