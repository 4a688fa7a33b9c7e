/*
 * Each test builds its object directly and asserts on the result. Only the label test needs the
 * Robolectric application, to read string resources, and the parcel test writes and reads the row
 * through a real Parcel.
 */
package app.people;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Parcel;

import app.identity.City;
import app.leaderboard.AppsGroupsContainer;
import app.paging.PagingState;
import community.CommunityGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The people-search filter rules: the summary joiner, reset, relationship labels, the picker rows' parcel. */
@RunWith(RobolectricTestRunner.class)
public class SearchFiltersTest {

    @Test
    public void summaryCapitalisesOnlyTheFirstPart() {
        PagingState.CommaJoiner joiner = new PagingState.CommaJoiner();
        joiner.appendEncoded("male");
        joiner.appendEncoded("From 18");
        joiner.appendRaw("Moscow");
        // The first encoded part gets a capital and the next has its first letter lowered, so
        // "male" becomes "Male" and "From 18" becomes "from 18". The raw part "Moscow" keeps its
        // case, and the parts are joined by a comma and a space.
        assertEquals("Male, from 18, Moscow", joiner.toString());
    }

    @Test
    public void resetClearsPositionButNotTheFilters() {
        SearchFilters filters = new SearchFilters();
        filters.offset = 3;
        filters.index = 2;
        filters.anchor = new City();
        filters.gender = 2;
        // An offset of 3 and an index of 2 make isAtStart false.
        assertFalse(filters.isAtStart());
        filters.reset();
        // After reset, isAtStart is true and anchor is dropped, yet the gender of 2 set before
        // survives, and relationship sits at ANY because it was never set.
        assertTrue(filters.isAtStart());
        assertEquals(null, filters.anchor);
        assertEquals(2, filters.gender);
        assertEquals(SearchFilters.ANY, filters.relationship);
    }

    @Test
    public void relationshipLabelFollowsGender() {
        Context context = RuntimeEnvironment.getApplication();
        // getLabel takes maleRes when its flag is true and femaleRes when it is false. Both sides
        // read through the same Context, so the check holds in any locale Robolectric runs. The id
        // of MARRIED must stay 4.
        assertEquals(context.getString(Relationship.MARRIED.maleRes), Relationship.MARRIED.getLabel(context, true));
        assertEquals(context.getString(Relationship.MARRIED.femaleRes), Relationship.MARRIED.getLabel(context, false));
        assertEquals(4, Relationship.MARRIED.id);
    }

    @Test
    public void pickerRowKeepsInstallStateThroughTheIntentExtra() {
        // The second constructor argument comes back as canInstall and the third as description,
        // as the assertions below show.
        AppsGroupsContainer row = new AppsGroupsContainer(new CommunityGroup(42L, "Readers", "http://localhost/p.png"),
                false, "12 members", AppsGroupsContainer.PushCheckboxState.DISABLE);
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(row, 0);
        // Rewinding to 0 is needed before reading, or readParcelable would start past the written
        // data. The class loader lets the Parcel find the row's creator, and recycle comes only
        // after every field has been read into back.
        parcel.setDataPosition(0);
        AppsGroupsContainer back = parcel.readParcelable(AppsGroupsContainer.class.getClassLoader());
        parcel.recycle();
        assertEquals(42L, back.group.id);
        assertEquals("12 members", back.description);
        assertFalse(back.canInstall);
        assertEquals(AppsGroupsContainer.PushCheckboxState.DISABLE, back.pushCheckboxState);
    }
}
