/*
 * Opens rubric pages the way the navigator does. A rubric is saved, RegionNavigator.openRubric
 * starts an activity from a blank caller, and that started intent builds
 * RubricPageStandAloneActivity, whose fragment appears after a read off the main thread. One test
 * stores a video channel row and checks that a video rubric shows VideosBlockFragment, whose
 * channel header carries the channel's rubric id. The other checks that the galleries rubric shows
 * GalleriesBlockFragment. Setup runs the PushTestStart start-up and registers the stand-alone
 * rubric activity with the navigator before any test opens a rubric.
 */
package ru.pelraro.contentapps.engine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;



import java.util.ArrayList;
import java.util.Collections;

import org.junit.Before;
import ru.pelraro.contentapps.engine.services.PushTestStart;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import ru.pelraro.contentapps.engine.beans.VideoBean;
import ru.pelraro.contentapps.engine.fragment.GalleriesBlockFragment;
import ru.pelraro.contentapps.engine.managers.db.DatabaseManagerBase;
import ru.pelraro.contentapps.engine.fragment.VideosBlockFragment;




import ru.pelraro.mailnews.R;
import ru.pelraro.mailnews.arch.MailNewsApplication;
import ru.pelraro.mailnews.arch.MailNewsApplicationTest;
import ru.pelraro.mailnews.arch.RegionNavigator;

import ru.pelraro.mailnews.arch.models.Rubric;

/** The media lists: a video rubric and the galleries rubric open on the rubric screen with their lists. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MailNewsApplicationTest.App.class)
public class MediaRubricPagesTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void startAsMailAppDoes() {
        PushTestStart.startAsMailAppDoes(app);
        // Each test calls openRubric after this registration and reads the intent it started.
        RegionNavigator.register(RubricPageStandAloneActivity.class);
    }

    /**
     * Returns the fragment placed in R.id.fragment, or null if none appeared within ten seconds.
     */
    private Fragment openRubric(Rubric rubric, boolean video) throws Exception {
        ((MailNewsApplication) app).getComponent().getDatabaseService().saveRubrics(Collections.singletonList(rubric));
        // A plain Activity serves only as the caller. Its next started activity is the intent
        // openRubric produced.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        RegionNavigator.openRubric(caller, rubric.getId(), -1, video);
        RubricPageStandAloneActivity screen = Robolectric.buildActivity(RubricPageStandAloneActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        // the rubric is read from the database off the main thread
        for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end && screen.getSupportFragmentManager().findFragmentById(R.id.fragment) == null;) {
            // Each round sleeps 50 ms and drains the main looper, so the rubric read off the main
            // thread can install the fragment.
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return screen.getSupportFragmentManager().findFragmentById(R.id.fragment);
    }

    @Test
    public void videoRubricOpensTheVideosListWhoseChannelHeaderCarriesItsRubric() throws Exception {
        // A VideoBean marked with isDelim 1, rubric 7 and a title serves as the channel. The page
        // opened is rubric 9, so a header tagged 7 shows the tag comes from the stored bean, not
        // from the page.
        VideoBean channel = new VideoBean();
        channel.setVideoId(70L);
        channel.setIsDelim(1);
        channel.setRubricID(7L);
        channel.setRubricTitle("Канал");
        DatabaseManagerBase.getInstance().getVideoDao().create(channel);
        Fragment page = openRubric(Rubric.builder().id(9L).parentId(0L).feedEnabled(0).name("Видео").number(9)
                .visibility(true).subscribed(true).subRubrics(new ArrayList<>()).build(), true);
        assertTrue(String.valueOf(page), page instanceof VideosBlockFragment);

        RecyclerView list = findList(page.getView());
        RecyclerView.ViewHolder header = null;
        // Up to 200 rounds of 50 ms. Each round drains the looper and lays the list out so holders
        // exist, then looks among the laid-out rows for one of type 5. When none appears, header
        // stays null when the assertion runs.
        for (int i = 0; i < 200 && header == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            list.measure(1080, 1920);
            list.layout(0, 0, 1080, 1920);
            for (int p = 0; p < list.getAdapter().getItemCount(); p++) {
                RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(p);
                if (row != null && row.getItemViewType() == 5) header = row; // the channel's header row
            }
        }
        assertEquals(7L, header.itemView.getTag(R.id.key_tag_rubric_id)); // what VideosBlockFragment's tap opens
    }

    /**
     * Searches depth-first and returns the first RecyclerView met, the view itself included. It
     * returns null for a null view or a tree without one.
     */
    private static RecyclerView findList(View v) {
        if (v instanceof RecyclerView) return (RecyclerView) v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            RecyclerView found = findList(((ViewGroup) v).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void galleriesRubricOpensTheGalleriesList() throws Exception {
        // Rubric.GALLERY is opened with the video flag false.
        Fragment page = openRubric(Rubric.GALLERY, false);
        assertTrue(String.valueOf(page), page instanceof GalleriesBlockFragment);
    }
}
