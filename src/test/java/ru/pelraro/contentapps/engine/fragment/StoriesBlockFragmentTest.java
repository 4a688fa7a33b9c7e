/*
 * Checks the stories page that RubricPageFactory makes for the story rubric. The page should list
 * what the server sends, and a click on a story's row should open the right screen. openStories
 * clears the stored story rows, installs a path-based dispatcher and resumes MainBlocksActivity.
 * It then swaps the stories page into the content frame and polls until the adapter holds at least
 * two rows. bindRows binds every row off-screen, gathers the shown texts and returns the first
 * view-type-5 holder. Each test clicks that holder through the page's item listener. A plain story
 * opens StoryMainPage; an emergency one opens StandAloneWebViewActivity with its URL.
 */
package ru.pelraro.contentapps.engine.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import ru.pelraro.contentapps.engine.activity.MainBlocksActivity;
import ru.pelraro.contentapps.engine.activity.StandAloneWebViewActivity;
import ru.pelraro.contentapps.engine.activity.StoryMainPage;
import ru.pelraro.contentapps.engine.managers.ServerConfig;
import ru.pelraro.contentapps.engine.managers.db.DatabaseManagerBase;
import ru.pelraro.contentapps.engine.services.PushTestStart;
import ru.pelraro.contentapps.engine.utils.RecyclerViewHolder;
import ru.pelraro.mailnews.R;
import ru.pelraro.mailnews.arch.MailNewsApplicationTest;
import ru.pelraro.mailnews.arch.models.RubricParcelable;
import ru.pelraro.mailnews.arch.ui.rubrics.RubricPageFactory;

/** The story list: the stories rubric's page lists the stories the server sends, each with its news; a story opens its page (an emergency one its address). */
@RunWith(RobolectricTestRunner.class)
@Config(application = MailNewsApplicationTest.App.class)
public class StoriesBlockFragmentTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final MockWebServer server = new MockWebServer();

    @Before
    public void startAsMailAppDoes() throws Exception {
        PushTestStart.startAsMailAppDoes(app);
        server.start();
        // Points the engine's static API root at this test's server; stopServer restores it
        // afterwards.
        ServerConfig.API_ROOT = "http://localhost:" + server.getPort();
    }

    @After
    public void stopServer() throws Exception {
        // Restores the fixed root, so this test's port does not carry over into later tests.
        ServerConfig.API_ROOT = "http://localhost:8080";
        server.shutdown();
    }

    /** The stories page as the rubric pages make it, on the host screen, once the server's stories are listed. */
    private StoriesBlockFragment openStories(String story) throws Exception {
        // The database manager is one per process, so its story-block rows are cleared first. Rows
        // left by the other test in this class could otherwise satisfy the row-count wait below.
        DatabaseManagerBase.getInstance().deleteStoryBlockRowNews();
        // the host screen's own pages may ask their lists too: only the stories address gets the stories
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Only paths starting with /api/stories get the story; every other request is
                // answered with an empty result list.
                return new MockResponse().setBody(request.getPath().startsWith("/api/stories") ? "{\"result\":[" + story + "]}" : "{\"result\":[]}");
            }
        });
        // the host is resumed but not laid out: its own pages' lists, which load beside the stories, are not drawn here
        MainBlocksActivity screen = Robolectric.buildActivity(MainBlocksActivity.class, new Intent(app, MainBlocksActivity.class)).create().start().resume().get();
        // The page is built through the same factory call the rubric pages use, with the STORY
        // rubric id. The cast fails if the factory returns another type.
        StoriesBlockFragment stories = (StoriesBlockFragment) RubricPageFactory.create(RubricParcelable.STORY.getId());
        screen.getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, stories).commitNow();
        // Polls for up to 10 000 ms until at least two rows are listed: the story's row and its
        // one news. Each pass sleeps 50 ms, then idles the main looper so results posted to it are
        // applied.
        for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end && stories.getListAdapter().getItemCount() < 2;) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // If the rows never come, the test fails here rather than later at a null holder.
        assertTrue(stories.getListAdapter().getItemCount() >= 2);
        return stories;
    }

    /**
     * Builds one story, id 10, titled Выборы, holding one news with id 501. Only is_emergency and
     * url vary between the tests.
     */
    private static String story(int emergency, String url) {
        String news = "{\"id\":501,\"title\":\"Голосование началось\",\"textPreview\":\"\",\"date\":1700000100,"
                + "\"source\":\"\",\"sourceUrl\":\"\",\"image_A\":\"\",\"image_C\":\"\",\"image_full\":\"\"}";
        return "{\"id\":10,\"title\":\"Выборы\",\"description\":\"\",\"date\":1700000000,\"image\":\"\",\"url\":\"" + url
                + "\",\"is_emergency\":" + emergency + ",\"news\":[" + news + "]}";
    }

    /** Binds every row as the list does; gives the story's (header) row and collects the shown texts. */
    private static RecyclerViewHolder bindRows(RecyclerView list, List<String> texts) {
        // A raw Adapter type lets holders of any view type be created and bound.
        RecyclerView.Adapter rows = list.getAdapter();
        RecyclerViewHolder story = null;
        for (int p = 0; p < rows.getItemCount(); p++) {
            RecyclerView.ViewHolder holder = rows.createViewHolder(list, rows.getItemViewType(p));
            rows.bindViewHolder(holder, p);
            collect(holder.itemView, texts);
            // Keeps the first holder whose view type is 5 and ignores later ones. If no row has
            // that type, the result stays null.
            story = story == null && rows.getItemViewType(p) == 5 ? (RecyclerViewHolder) holder : story;
        }
        return story;
    }

    @Test
    public void theStoriesPageShowsTheServedStoriesAndOpensOne() throws Exception {
        StoriesBlockFragment stories = openStories(story(0, ""));
        List<String> texts = new ArrayList<>();
        RecyclerViewHolder story = bindRows(stories.getRecyclerView(), texts);
        // The story's title is shown upper-cased: Выборы from the JSON appears as ВЫБОРЫ.
        assertTrue(texts.toString(), texts.contains("ВЫБОРЫ") && texts.contains("Голосование началось"));
        // The listener must report the click as handled. Robolectric records the intent it starts
        // instead of launching it.
        assertTrue(stories.createItemListener().onHolderClick(story));
        Intent opened = shadowOf(stories.getActivity()).getNextStartedActivity();
        // With is_emergency 0, the story opens StoryMainPage.
        assertEquals(StoryMainPage.class.getName(), opened.getComponent().getClassName());
    }

    @Test
    public void anEmergencyStoryOpensItsPageInTheWebView() throws Exception {
        // is_emergency 1 together with a URL sends the click to the web view.
        StoriesBlockFragment stories = openStories(story(1, "http://localhost/emergency"));
        RecyclerViewHolder story = bindRows(stories.getRecyclerView(), new ArrayList<>());
        assertTrue(stories.createItemListener().onHolderClick(story));
        Intent opened = shadowOf(stories.getActivity()).getNextStartedActivity();
        assertEquals(StandAloneWebViewActivity.class.getName(), opened.getComponent().getClassName());
        // The story's URL is passed on unchanged under the PARAM extra key.
        assertEquals("http://localhost/emergency", opened.getStringExtra("ru.pelraro.malinews.extra.PARAM"));
    }

    private static void collect(View view, List<String> texts) {
        // A TextView adds its text, a ViewGroup recurses into its children in order, and any other
        // view adds nothing.
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
