// Stand-in for the sign-in SDK's list paging helper (com.vk.lists, recovered name Paging): the paging state a
// list's scroll listener reads (threshold, more pages, loading) and its next-page request; nothing is loaded here.
package com.vk.lists;

public class Paging {

    /** Rows left before the end at which the next page is asked for. */
    public int threshold = 5;
    public boolean hasMore;
    public boolean isLoading;

    public void loadNextPage(boolean fromScroll) {
    }

    /** Gets the list's scroll state changes. */
    public interface ScrollCallback {
        void onStateChanged(int state);
    }

    /** A layout manager that is told when scrolling has settled. */
    public interface ScrollAwareLayoutManager {
        void onScrollIdle();
    }

    /** A layout manager that reports its last visible position. */
    public interface PositionAwareLayoutManager {
        int lastVisiblePosition();
    }

    /** The scroll callback of one Paging. */
    public static class ScrollCallbackImpl implements ScrollCallback {
        public final Paging owner;

        public ScrollCallbackImpl(Paging owner) {
            this.owner = owner;
        }

        @Override
        public void onStateChanged(int state) {
        }
    }
}
