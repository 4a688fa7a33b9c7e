package app.search2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import app.core4.SdkInitializer;
import com.vk.auth.main.VkClientAuthActivity;
import dicontext.GlobalInjection;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import ru.pelraro.mailnews.R;
import start.StartRunner;
import vk.AgeGenderFilterFragment;

/** The people search (nothing in the tree opens it: shown in the sign-in host as a host would) and its filter. */
@RunWith(StartRunner.class)
public class PeopleSearchTest {

    @After
    public void stop() {
        GlobalInjection.INSTANCE.setContainer(null);
        SdkInitializer.initialized = false;
    }

    private static void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    private static SearchFragment open() {
        VkClientAuthActivity host = Robolectric.buildActivity(VkClientAuthActivity.class).setup().get();
        SearchFragment search = new SearchFragment();
        Bundle args = new Bundle();
        args.putString("accessToken", "tok-1");
        search.setArguments(args);
        host.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, search).commitNow();
        idle();
        return search;
    }

    /** The search field's filter button opens the filter page. */
    private static AgeGenderFilterFragment openFilter(SearchFragment search) {
        search.searchView.L.performClick();
        idle();
        return search.paramsDialog;
    }

    @Test
    public void anAgeChosenInTheFilterShowsInTheSearchsFilterPanel() {
        SearchFragment search = open();
        openFilter(search).ageFromSpinner.setSelection(30 - 13);
        idle();
        assertEquals(30, search.searchParams.ageFrom);
        assertEquals(View.VISIBLE, search.bottomParamsContainer.getVisibility());
        assertEquals(search.getString(R.string.vk_from) + " 30", search.subtitleView.getText().toString());
    }

    @Test
    public void aLowerBoundAboveTheUpperOnePullsTheUpperBoundUpToIt() {
        SearchFragment search = open();
        AgeGenderFilterFragment filter = openFilter(search);
        filter.ageToSpinner.setSelection(20 - 13);
        idle();
        filter.ageFromSpinner.setSelection(30 - 13);
        idle();
        assertEquals(30, search.searchParams.ageFrom);
        assertEquals(30, search.searchParams.ageTo);
    }
}
