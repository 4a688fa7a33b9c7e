/*
 * Builds the engine's ActionBar from Robolectric attribute sets, attaches it to an activity and
 * checks which child views end up visible or gone. The inflate helper attaches the bar and drains
 * the main looper before any assert. The first test sets back buttons, spinner title, search mode
 * and share. The second starts in search mode with the overflow menu off, calls setSearchMode and
 * checks that the title comes back and the search text is cleared.
 */
package ru.pelraro.contentapps.engine.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.util.AttributeSet;
import android.view.View;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ru.pelraro.mailnews.R;

/** The engine's action bar: its layout attributes choose the buttons, title and search parts. */
@RunWith(RobolectricTestRunner.class)
public class ActionBarTest {

    /** The bar's parts change through posted runnables, which run once it is on screen. */
    private static ActionBar inflate(Activity activity, AttributeSet attrs) {
        ActionBar bar = new ActionBar(activity, attrs);
        // Attaching the bar to the activity's window puts it on screen, which the posted runnables
        // wait for.
        activity.setContentView(bar);
        // Idling runs the runnables the bar posted, so the visibility states are settled before
        // the test reads them.
        shadowOf(Looper.getMainLooper()).idle();
        return bar;
    }

    @Test
    public void attributesChooseBackButtonSpinnerSearchAndButtons() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Attribute values are given as the strings the layout inflater would see.
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.ab_buttons, "1")
                .addAttribute(R.attr.ab_kind, "1")
                .addAttribute(R.attr.ab_search_mode, "true")
                .addAttribute(R.attr.ab_show_share, "true")
                .build();
        ActionBar bar = inflate(activity, attrs);

        // ab_buttons "1" shows the back button in place of the main menu button.
        assertEquals(View.VISIBLE, bar.findViewById(R.id.back).getVisibility());
        assertEquals(View.GONE, bar.findViewById(R.id.main_menu).getVisibility());
        // ab_kind "1" shows the title as a spinner, and the plain text title is gone.
        assertEquals(View.VISIBLE, bar.findViewById(R.id.ab_title_spinner).getVisibility());
        assertEquals(View.GONE, bar.findViewById(R.id.ab_title_text).getVisibility());
        // ab_search_mode "true" shows the search field and hides the title block.
        assertTrue(bar.isSearchVisible());
        assertEquals(View.VISIBLE, bar.findViewById(R.id.ab_search).getVisibility());
        assertEquals(View.GONE, bar.findViewById(R.id.ab_title).getVisibility());
        // ab_show_share "true" shows the share button while the font button stays gone.
        assertEquals(View.VISIBLE, bar.findViewById(R.id.ab_share).getVisibility());
        assertEquals(View.GONE, bar.findViewById(R.id.ab_font).getVisibility());
        // ab_show_menu is not set here, and the overflow menu is visible.
        assertTrue(bar.isOverflowMenuVisible());
    }

    @Test
    public void defaultsShowMenuAndTextTitleAndLeavingSearchRestoresTitle() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.ab_search_mode, "true")
                .addAttribute(R.attr.ab_show_menu, "false")
                .build();
        ActionBar bar = inflate(activity, attrs);
        // The text is set while search is showing, so the later check can see it emptied.
        bar.setSearchText("weather");

        bar.setSearchMode(true);
        // The mode change is applied through posted runnables as well, so the looper is drained
        // again.
        shadowOf(Looper.getMainLooper()).idle();

        // Without ab_buttons the main menu button and the text title are shown.
        assertEquals(View.VISIBLE, bar.findViewById(R.id.main_menu).getVisibility());
        assertEquals(View.VISIBLE, bar.findViewById(R.id.ab_title_text).getVisibility());
        assertEquals(View.VISIBLE, bar.findViewById(R.id.ab_title).getVisibility());
        assertFalse(bar.isSearchVisible());
        assertEquals("", bar.getSearchText());
        // ab_show_menu "false" hides the overflow menu, even though the main menu button is
        // visible.
        assertFalse(bar.isOverflowMenuVisible());
    }
}
