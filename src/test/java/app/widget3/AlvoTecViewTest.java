/*
 * Renders AlvoTecView into a FrameLayout under Robolectric and checks which parts are shown: the
 * title, either the relative-time subtitle or the image, and the row of paging dots. The news item
 * is stamped two minutes before the test runs, so the subtitle has a recent time to format.
 */
package app.widget3;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.widget.paging.DotsState;
import news.util.RelativeTimeFormatter;
import ru.pelraro.mailnews.R;
import ru.pelraro.mailnews.data.model.NewsData;

@RunWith(RobolectricTestRunner.class)
public class AlvoTecViewTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * The timestamp is in seconds, so the millisecond clock is divided by 1000 before 120 is
     * subtracted.
     */
    private final NewsData news = new NewsData(7L, "Headline", "https://news.local/7", null, null, "src",
            System.currentTimeMillis() / 1000 - 120);

    /**
     * Builds the view with a relative-time formatter on the same context and returns what apply
     * produces under a new parent.
     */
    private View render(DotsState dots, Bitmap image) {
        return new AlvoTecView(context, new RelativeTimeFormatter(context), dots, news, image)
                .apply(context, new FrameLayout(context));
    }

    /** 12 news, 5 dots a page, on the 11th: the last page has two news, so dots past them and the end marker hide. */
    @Test
    public void dotsFollowThePageOfTheShownNews() {
        // Index 10 with five per page falls in the third page, indices 10 to 14, and only 10 and
        // 11 exist. Child 0 is the edge marker, children 1 and 2 stand for news 10 and 11, and
        // children 3 to 6 are the three empty slots and the end marker.
        View view = render(new DotsState(12, 5, 10), null);

        assertEquals("Headline", ((TextView) view.findViewById(R.id.alvoTecTitle)).getText().toString());
        assertEquals(View.VISIBLE, view.findViewById(R.id.alvoTecSubtitle).getVisibility());
        // With no bitmap the image view is gone and the subtitle shows instead.
        assertEquals(View.GONE, view.findViewById(R.id.alvoTecImage).getVisibility());
        ViewGroup dots = view.findViewById(R.id.dotsContainer);
        assertEquals(7, dots.getChildCount());
        int[] visible = {View.VISIBLE, View.VISIBLE, View.VISIBLE, View.GONE, View.GONE, View.GONE, View.GONE};
        for (int i = 0; i < 7; i++) {
            assertEquals("dot " + i, visible[i], dots.getChildAt(i).findViewById(R.id.dotView).getVisibility());
        }
        ImageView checked = dots.getChildAt(1).findViewById(R.id.dotView);
        // The drawable shadow reports the resource a drawable came from. The checked dot is at
        // child 1, the shown news, and the edge child 0 uses the disabled dot.
        assertEquals(R.drawable.widget_news_dot_checked, shadowOf(checked.getDrawable()).getCreatedFromResId());
        ImageView edge = dots.getChildAt(0).findViewById(R.id.dotView);
        assertEquals(R.drawable.widget_news_dot_disabled, shadowOf(edge.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void anImageTakesThePlaceOfTheTimeAndNoNewsHidesTheDots() {
        // A 4 by 4 bitmap is enough to count as an image. With zero news the dot row is INVISIBLE
        // and not GONE, so it still takes up its space in the layout.
        View view = render(new DotsState(0, 5, 0), Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));

        assertEquals(View.VISIBLE, view.findViewById(R.id.alvoTecImage).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.alvoTecSubtitle).getVisibility());
        assertEquals(View.INVISIBLE, view.findViewById(R.id.dotsContainer).getVisibility());
    }
}
