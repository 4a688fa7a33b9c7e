/*
 * Hosts a ScrollItem list that fills this frame and reports impressions for the items it shows.
 * The constructor gives the list a FeedLayoutManager whose layoutListener is this view, attaches
 * an ItemSnapHelper, and registers this view as the list's move-stop listener. reportVisibleItems
 * takes the layout manager's start and end positions and drops either end whose view is under 50
 * percent visible. Through the FeedPresenter listener, it then sends each remaining item's
 * playbackStarted and show stats once, using shownItems to remember which items were already sent.
 */
package com.my.target;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;

import app.ads.AdItem;
import ads.EventSender;
import ads.FeedAdapter;
import ads.ItemEventListener;
import ads.ItemSnapHelper;
import ads.Stat;

public class ImpressionFeedView extends FrameLayout implements FeedView, FeedLayoutManager.LayoutListener, ScrollItem.MoveStopListener {

    @NonNull
    public final ScrollItem recyclerView;
    @NonNull
    public final LinearLayoutManager layoutManager;
    @NonNull
    public final ItemSnapHelper visibilityTracker;
    @Nullable
    public FeedView.Listener listener;

    public ImpressionFeedView(@NonNull Context context) {
        super(context);

        recyclerView = new ScrollItem(context);
        FeedLayoutManager feedLayoutManager = new FeedLayoutManager(context);
        feedLayoutManager.layoutListener = this;
        recyclerView.setLayoutManager(feedLayoutManager);
        // The FeedLayoutManager is kept as layoutManager, so reportVisibleItems reads positions
        // from the same manager that lays out recyclerView.
        layoutManager = feedLayoutManager;
        visibilityTracker = new ItemSnapHelper(17);
        visibilityTracker.attach(recyclerView);
        recyclerView.setHasFixedSize(true);
        recyclerView.setMoveStopListener(this);
        // Both -1 values are MATCH_PARENT, so the list fills this frame.
        addView(recyclerView, new LayoutParams(-1, -1));
    }

    @Override
    public void setListener(@Nullable FeedView.Listener listener) {
        this.listener = listener;
    }

    @Override
    public void setAdapter(@NonNull FeedAdapter adapter) {
        recyclerView.setAdapter(adapter);
    }

    public final void reportVisibleItems() {
        // With no listener, nothing is marked in shownItems, so the items can still be reported on
        // a later call.
        if (listener == null) return;

        int startPosition = layoutManager.a1();
        int endPosition = layoutManager.d1();

        // A negative position from either end stops the report with nothing sent.
        if (startPosition < 0 || endPosition < 0) return;

        // Only the two end views are checked. With start 3 at 40 percent and end 6 at 80 percent,
        // start becomes 4 and the indices are 4, 5 and 6.
        boolean shouldFirstHidden = SubscriptionInfo2.getVisiblePercent(layoutManager.u(startPosition)) < 50.0;
        if (shouldFirstHidden) startPosition++;

        boolean shouldSecondHidden = SubscriptionInfo2.getVisiblePercent(layoutManager.u(endPosition)) < 50.0;
        if (shouldSecondHidden) endPosition--;

        // if after cleaning view positions are reversed, we have only invisible elements
        if (startPosition > endPosition) return;

        int[] visibleViewIndices;
        if (startPosition == endPosition) {
            visibleViewIndices = new int[]{startPosition};
        } else {
            // The range is inclusive. From 4 to 6, len is 6 - 4 + 1 = 3.
            int len = endPosition - startPosition + 1;
            visibleViewIndices = new int[len];
            int fillPosition = startPosition;
            for (int i = 0; i < len; i++) {
                visibleViewIndices[i] = fillPosition;
                fillPosition++;
            }
        }

        // send the impression stats of each visible item once
        FeedPresenter presenter = (FeedPresenter) listener;
        // The listener must be a FeedPresenter, and its eventListener must be a
        // FeedEventController, or the casts throw ClassCastException.
        for (int index : visibleViewIndices) {
            if (index >= 0) {
                boolean[] shownItems = presenter.shownItems;
                // An index past the end of shownItems is skipped. A flag that is already set stops
                // a second send, so scrolling back to an item does not report it again.
                if (index < shownItems.length && !shownItems[index]) {
                    shownItems[index] = true;
                    ItemEventListener eventListener = presenter.eventListener;
                    AdItem item = presenter.items.get(index);
                    FeedEventController controller = (FeedEventController) eventListener;
                    // playbackStarted stats are sent before show stats. Both use the context of
                    // controller.view, which must be a FeedContainerView.
                    ArrayList<Stat> playbackStats = item.statHolder.getStats("playbackStarted");
                    View playbackView = (FeedContainerView) controller.view;
                    EventSender.send(playbackStats, playbackView.getContext());
                    ArrayList<Stat> showStats = item.statHolder.getStats("show");
                    View showView = (FeedContainerView) controller.view;
                    EventSender.send(showStats, showView.getContext());
                }
            }
        }
    }
}
