/*
 * Tests the article launcher in SupportActivityDelegate. A Builder collects the caller, the
 * article face and options, and start() sends an intent to an activity class registered statically
 * on the delegate. The first test checks the extras and flags of an article opened from a push
 * with rubric context, and that the caller is finished. The second test uses a null source and
 * setFinishActivity(true) with no rubric. It expects no FROM extra, no CLEAR_TOP flag, no class
 * name extra and a caller that keeps running.
 */
package ru.pelraro.mailnews.arch.deprecated;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ru.pelraro.mailnews.arch.models.ArticleFace;
import ru.pelraro.mailnews.arch.models.ArticleType;
import ru.pelraro.mailnews.arch.utils.Constants;

@RunWith(RobolectricTestRunner.class)
public class SupportActivityDelegateTest {

    /** The screen the registry opens an article in. */
    public static class ArticleScreen extends AppCompatActivity {
    }

    @Test
    public void articleOpensInTheRegisteredScreenAndClosesTheCaller() {
        // The registry is static, so each test sets the screen before building its intent.
        SupportActivityDelegate.setArticleActivity(ArticleScreen.class);
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // A video article with id 4242 and no title; its title comes back below as an empty string
        // after the trip through the Bundle.
        ArticleFace article = ArticleFace.valueOf(4242L, ArticleType.VIDEO);

        // Rubric arguments are the name "Main", current rubric 7, parent rubric 3, then 2 and
        // true; the checks below read only the two ids.
        new SupportActivityDelegate.Builder(caller, article)
                .setFrom(SupportActivityDelegate.Through.PUSH)
                .setParentContext(true)
                .setRubric("Main", 7L, 3L, 2, true)
                .start();

        Intent started = shadowOf(caller).getNextStartedActivity();
        assertEquals(ArticleScreen.class.getName(), started.getComponent().getClassName());
        // In this setup FLAG_ACTIVITY_CLEAR_TOP is set on the intent, and the caller is finished
        // below.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertEquals("PUSH", started.getStringExtra("ru.pelraro.mailnews.extra.FROM"));
        assertEquals(7L, started.getLongExtra("extra_currentrubricid", 0));
        assertEquals(3L, started.getLongExtra("extra_parrentrubricid", 0));
        // No start time was given, so the extra holds -1, which differs from the 0 default used in
        // the read.
        assertEquals(-1L, started.getLongExtra("ru.pelraro.mailnews.analytics.EXTRA_START_TIME", 0));
        assertArrayEquals(Constants.CATEGORIES, started.getStringArrayExtra("extra_search_type"));
        // The article travels as a Bundle under this key and is rebuilt by
        // ArticleFace.valueOf(Bundle).
        Bundle face = started.getBundleExtra("ru.pelraro.mailnews.article.ID");
        ArticleFace back = ArticleFace.valueOf(face);
        assertEquals(4242L, back.getId());
        assertEquals(ArticleType.VIDEO, back.getType());
        assertEquals("", back.getTitle());
        assertTrue(caller.isFinishing());
    }

    @Test
    public void noFromAndKeptCallerWhenAsked() {
        SupportActivityDelegate.setActivityClass(ArticleScreen.class);
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();

        // The article here is built from an id (1) alone, with no type.
        new SupportActivityDelegate.Builder(caller, ArticleFace.valueOf(1L))
                .setFrom(null)
                .setFinishActivity(true)
                .start();
        Intent intent = shadowOf(caller).getNextStartedActivity();
        assertFalse(intent.hasExtra("ru.pelraro.mailnews.extra.FROM"));
        assertEquals(0, intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // No class name extra is added in this case.
        assertNull(intent.getStringExtra("extra_classname"));
        // With setFinishActivity(true) the caller is left running, as this check requires.
        assertFalse(caller.isFinishing());
    }
}
