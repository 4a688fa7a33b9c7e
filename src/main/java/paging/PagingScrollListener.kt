/*
 * Watches RecyclerView scrolling and asks the owning Paging object for the next page when the last
 * visible item comes near the end of the adapter. Idle, dragging and settling state changes are
 * passed on to the callback. Two listeners that wrap the same callback compare equal.
 */
package paging

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.vk.lists.Paging
import com.vk.lists.Paging.PositionAwareLayoutManager
import com.vk.lists.Paging.ScrollAwareLayoutManager
import com.vk.lists.Paging.ScrollCallback

internal class PagingScrollListener(private val scroll: ScrollCallback) :
    RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val adapter = recyclerView.adapter
        val itemCount = adapter?.itemCount ?: 0

        recyclerView.layoutManager?.let {
            if (it is ScrollAwareLayoutManager) {
                it.onScrollIdle()
            } else if (it.javaClass == LinearLayoutManager::class.java || it is LinearLayoutManager) {
                (it as LinearLayoutManager).findFirstVisibleItemPosition()
            }
        }

        val lastVisibleItem = recyclerView.layoutManager?.let {
            when {
                it is PositionAwareLayoutManager -> it.lastVisiblePosition()
                // A layout manager that is neither position aware nor linear gives -1, and a
                // missing layout manager gives NO_POSITION.
                it.javaClass == LinearLayoutManager::class.java || it is LinearLayoutManager -> (it as LinearLayoutManager).findLastVisibleItemPosition()
                else -> -1
            }
        } ?: RecyclerView.NO_POSITION
        // Loads the next page once the last visible item is closer to the end than the threshold.
        val paging = (scroll as Paging.ScrollCallbackImpl).owner
        // The checks run in order. With 50 items, last visible 44 and threshold 5, the gap is 6,
        // which is not below the threshold, so nothing loads. At last visible 46 the gap is 4, so
        // a load starts if more pages exist and none is already loading. A position of -1 makes
        // the gap itemCount + 1.
        when {
            (itemCount - lastVisibleItem) >= paging.threshold -> {
                // do nothing
            }

            !paging.hasMore -> {
                // do nothing
            }

            paging.isLoading -> {
                // do nothing
            }

            else -> {
                paging.loadNextPage(true)
            }
        }
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, state: Int) {
        when (state) {
            RecyclerView.SCROLL_STATE_IDLE,
            RecyclerView.SCROLL_STATE_DRAGGING,
            RecyclerView.SCROLL_STATE_SETTLING -> scroll.onStateChanged(state)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as PagingScrollListener

        if (scroll != other.scroll) return false

        return true
    }

    override fun hashCode(): Int {
        return scroll.hashCode()
    }
}
