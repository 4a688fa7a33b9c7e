/*
 * Builds the feed's ad row with NativeAdViewHolder's factory inside a themed FrameLayout, which is
 * the content of a Robolectric activity. It then registers a visibility listener on the
 * CustomNativeAdContainer and hides the parent page. The single recorded false shows that the
 * container reacts to its parent's visibility change, and that registering the listener reported
 * nothing by itself.
 */
package ru.pelraro.mailnews.ui.ads;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import feed.NativeAdViewHolder;
import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import ru.pelraro.mailnews.R;

/** The feed's ad row, as NativeAdViewHolder's factory makes it, on a page of a shown screen. */
@RunWith(RobolectricTestRunner.class)
public class CustomNativeAdContainerTest {

    @Test
    public void hidingThePageTellsTheListenerTheAdIsNotShown() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout page = new FrameLayout(new ContextThemeWrapper(activity, R.style.MailNewsTheme));
        activity.setContentView(page);
        CustomNativeAdContainer row = (CustomNativeAdContainer)
                new NativeAdViewHolder.NativeAdViewHolderFactory(1L, null).createViewHolder(page).itemView;
        // The row is attached before the listener is set, so attaching alone adds no entry to
        // told.
        page.addView(row);
        List<Boolean> told = new ArrayList<>();
        row.setVisibilityChangeListener(new rs.Function1<Boolean, Unit>() {
            public Unit invoke(Boolean shown) { told.add(shown); return Unit.INSTANCE; }
        });

        page.setVisibility(View.GONE);
        assertEquals(List.of(false), told);
    }
}
