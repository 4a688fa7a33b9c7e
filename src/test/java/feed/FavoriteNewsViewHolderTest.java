/*
 * Drives one favorite-news row through its factory and its bind, then checks the row's views and
 * the events the row reports to a recording listener. Each test binds a fresh holder to article 7
 * in one selection mode, so what a click does depends only on that mode. Outside selection a click
 * opens the article; in selection a click flips the mark and reports the new mode.
 */
package feed;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.suggest.ui.SelectionMode;
import ru.pelraro.mailnews.R;
import ru.pelraro.mailnews.data.model.NewsData;

@RunWith(RobolectricTestRunner.class)
public class FavoriteNewsViewHolderTest {
    /**
     * Listener events in arrival order, as "open <id>" or "<mode> <id>"; the tests compare the
     * whole list, so any extra or missing event fails them.
     */
    private final List<String> events = new ArrayList<>();
    /**
     * Handed to the factory; it only records, so the assertions see exactly what the holder
     * reported and in what order.
     */
    private final FavoriteNewsViewHolder.NewsItemListener listener = new FavoriteNewsViewHolder.NewsItemListener() {
        @Override
        public void onItemClick(NewsItem.NewsArticle item) {
            events.add("open " + item.newsId);
        }

        @Override
        public void onStateChanged(NewsItem.NewsArticle item, SelectionMode state) {
            events.add(state + " " + item.newsId);
        }
    };

    /**
     * The holder is created under a throwaway FrameLayout parent and bound to article 7 in the
     * given mode; its NewsData payload carries the same id 7.
     */
    private FavoriteNewsViewHolder bound(SelectionMode mode) {
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        FavoriteNewsViewHolder holder = (FavoriteNewsViewHolder)
                new FavoriteNewsViewHolder.FavoriteNewsViewHolderFactory(listener).createViewHolder(parent);
        NewsData data = new NewsData(7, "Title", "https://example.org/7", null, null, "src", 0);
        holder.bind(new NewsItem.NewsArticle(7, "Rain tomorrow", "https://example.org/7", null, "12:30", 0, false, 0, mode, data));
        return holder;
    }

    @Test
    public void rowShowsTheArticleAndOpensItOutsideSelection() {
        FavoriteNewsViewHolder holder = bound(SelectionMode.COMMON);
        assertEquals("Rain tomorrow", ((TextView) holder.itemView.findViewById(R.id.newsText)).getText().toString());
        assertEquals("12:30", ((TextView) holder.itemView.findViewById(R.id.newsDate)).getText().toString());
        // In COMMON mode the selection mark stays hidden.
        assertEquals(View.GONE, holder.itemView.findViewById(R.id.actionIcon).getVisibility());

        holder.itemView.performClick();
        assertEquals(List.of("open 7"), events);
    }

    @Test
    public void rowClickInSelectionFlipsTheMarkAndReportsIt() {
        FavoriteNewsViewHolder holder = bound(SelectionMode.SELECTED);
        // In SELECTED mode the mark is visible before any click.
        assertEquals(View.VISIBLE, holder.itemView.findViewById(R.id.actionIcon).getVisibility());

        // Starting from SELECTED, the first click reports UNSELECTED and the second SELECTED
        // again, so the holder ends in its starting mode and nothing is opened.
        holder.itemView.performClick();
        holder.itemView.performClick();
        assertEquals(List.of("UNSELECTED 7", "SELECTED 7"), events);
        assertEquals(SelectionMode.SELECTED, holder.viewState);
    }
}
