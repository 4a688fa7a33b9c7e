/*
 * Tests SearchFragment hosted in a VkClientAuthActivity, with ApiManager2 pointed at a local
 * MockWebServer that answers every request with one found user. open attaches the fragment with an
 * access token and runs the main looper. openFilter presses the search view's filter button and
 * returns the fragment's AgeGenderFilterFragment, and awaitListed polls until the adapter holds
 * the result. The tests check the shown row and the result handed to the host, the users.search
 * requests with their token and age bounds, and how chosen ages reach searchParams and the filter
 * panel. The two filter-only tests start no server.
 */
package app.search2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import app.core4.SdkInitializer;
import com.vk.auth.main.VkClientAuthActivity;
import com.vk.dto.common.id.UserId;
import dicontext.GlobalInjection;
import app.task.ApiManager2;
import app.task.SessionState;
import java.util.concurrent.TimeUnit;
import okhttp3.OkHttpClient;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import ru.pelraro.mailnews.R;
import start.StartRunner;
import vk.AgeGenderFilterFragment;

/** The people search (nothing in the tree opens it: shown in the sign-in host as a host would) and its filter. */
@RunWith(StartRunner.class)
public class PeopleSearchTest {

    private final MockWebServer server = new MockWebServer();

    @After
    public void stop() throws Exception {
        server.shutdown();
        // Clears the global container and the SDK's initialized flag that this run set, so they do
        // not carry into the next test.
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
        // commitNow attaches the fragment synchronously in place of the activity's content, and
        // the idle that follows runs whatever work it posted to the main looper.
        host.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, search).commitNow();
        idle();
        return search;
    }

    /** The search field's filter button opens the filter page. */
    private static AgeGenderFilterFragment openFilter(SearchFragment search) {
        search.searchView.L.performClick();
        idle();
        // paramsDialog is read only after the click's posted work has run.
        return search.paramsDialog;
    }

    /** The API (this machine's test server) finds one user, Anna Petrova, id 5. */
    private void serveOneUser() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Every request gets this same body whatever its path or parameters: a count of 1
                // and one item, the user with id 5.
                return new MockResponse().setBody("{\"response\":{\"count\":1,\"items\":[{\"id\":5,\"first_name\":\"Anna\",\"last_name\":\"Petrova\"}]}}");
            }
        });
        server.start();
        String host = server.url("/").toString();
        // The host is handed in as a supplier returning the local server's URL, so requests built
        // from this config go to that server.
        SessionState config = new SessionState(RuntimeEnvironment.getApplication(), 7, null, null, null, "5.131", null,
                null, null, null, null, null, null, null, false, null, 3, () -> host, () -> "ru", null, null, 0L, 0L,
                null, null, null, null, null, null);
        new ApiManager2(config, new OkHttpClient());
        // The default ApiManager2 is also given this config, besides the client built on it just
        // above.
        ApiManager2.getDefault().setConfig(config);
    }

    /** Waits (at most 10 s) until the found page (count, users) reaches the result list. */
    private static void awaitListed(SearchFragment search) throws InterruptedException {
        // Polls every 50 ms, running main-looper work each time, for up to 10 s while the adapter
        // is empty. After that exactly one item must be listed, so a timeout fails here.
        for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end && search.adapter.getItemCount() == 0;) {
            Thread.sleep(50);
            idle();
        }
        assertEquals(1, search.adapter.getItemCount());
    }

    @Test
    public void aFoundUserIsShownByNameAndTappedIsHandedBackToTheHostWithItsId() throws Exception {
        serveOneUser();
        SearchFragment search = open();
        awaitListed(search);
        RecyclerView list = search.listView.getRecyclerView();
        // Measures and lays out the list at 480 by 800 px by hand, since without a layout no rows
        // exist and findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        // the row shows the found user's name
        assertEquals("Anna Petrova", ((UserViewHolder) list.findViewHolderForAdapterPosition(0)).titleView.getText().toString());
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        ShadowActivity host = Shadows.shadowOf(search.requireActivity());
        assertEquals(Activity.RESULT_OK, host.getResultCode());
        // The tapped user's id comes back as a UserId parcelable under user_id, together with
        // RESULT_OK, and the host activity finishes.
        assertEquals(5L, ((UserId) host.getResultIntent().getParcelableExtra("user_id")).getValue());
        assertTrue(search.requireActivity().isFinishing());
    }

    @Test
    public void theSearchAsksForPeopleWithItsTokenAndThenWithTheChosenAge() throws Exception {
        serveOneUser();
        SearchFragment search = open();
        RecordedRequest first = server.takeRequest(10, TimeUnit.SECONDS);
        // The path and the body are joined because the parameters may travel in either. The
        // trailing & in age_from=0& stops the check from matching a longer value that starts with
        // 0.
        String sent = first.getPath() + " " + first.getBody().readUtf8();
        assertTrue(sent, sent.contains("users.search") && sent.contains("access_token=tok-1") && sent.contains("age_from=0&"));
        awaitListed(search);
        // Spinner positions start at age 13, so position 30 - 13 = 17 picks age 30, as the later
        // tests' assertions on searchParams confirm.
        openFilter(search).ageFromSpinner.setSelection(30 - 13);
        idle();
        // the list loads again with the filter (after any reload the typed query asked for)
        for (RecordedRequest next; !sent.contains("age_from=30") && (next = server.takeRequest(10, TimeUnit.SECONDS)) != null; ) {
            // Each further request replaces sent until one carries age_from=30, with a wait of up
            // to 10 s for each. A timeout makes takeRequest return null, which ends the loop and
            // leaves the last request for the assertion below.
            sent = next.getPath() + " " + next.getBody().readUtf8();
        }
        assertTrue(sent, sent.contains("users.search") && sent.contains("age_from=30"));
    }

    @Test
    public void anAgeChosenInTheFilterShowsInTheSearchsFilterPanel() {
        SearchFragment search = open();
        openFilter(search).ageFromSpinner.setSelection(30 - 13);
        idle();
        // Even with no server, the chosen age is stored in searchParams, the bottom panel turns
        // visible, and the subtitle reads the vk_from string followed by 30.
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
        // Choosing 20 as the upper bound and then 30 as the lower one raises the upper bound to 30
        // as well, so the range never ends below its start.
        assertEquals(30, search.searchParams.ageFrom);
        assertEquals(30, search.searchParams.ageTo);
    }
}
