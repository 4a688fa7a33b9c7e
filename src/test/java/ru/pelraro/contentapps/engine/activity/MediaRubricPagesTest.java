package ru.pelraro.contentapps.engine.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import androidx.fragment.app.Fragment;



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

import ru.pelraro.contentapps.engine.fragment.GalleriesBlockFragment;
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
        RegionNavigator.register(RubricPageStandAloneActivity.class);
    }

    private Fragment openRubric(Rubric rubric, boolean video) throws Exception {
        ((MailNewsApplication) app).getComponent().getDatabaseService().saveRubrics(Collections.singletonList(rubric));
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        RegionNavigator.openRubric(caller, rubric.getId(), -1, video);
        RubricPageStandAloneActivity screen = Robolectric.buildActivity(RubricPageStandAloneActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        // the rubric is read from the database off the main thread
        for (int i = 0; i < 100 && screen.getSupportFragmentManager().findFragmentById(R.id.fragment) == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return screen.getSupportFragmentManager().findFragmentById(R.id.fragment);
    }

    @Test
    public void videoRubricOpensTheVideosList() throws Exception {
        Fragment page = openRubric(Rubric.builder().id(9L).parentId(0L).feedEnabled(0).name("Видео").number(9)
                .visibility(true).subscribed(true).subRubrics(new ArrayList<>()).build(), true);
        assertTrue(String.valueOf(page), page instanceof VideosBlockFragment);
    }

    @Test
    public void galleriesRubricOpensTheGalleriesList() throws Exception {
        Fragment page = openRubric(Rubric.GALLERY, false);
        assertTrue(String.valueOf(page), page instanceof GalleriesBlockFragment);
    }
}
