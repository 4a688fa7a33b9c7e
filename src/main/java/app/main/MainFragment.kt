/*
 * Runs the main news screen: a toolbar, a horizontal strip of rubric tabs, a pager of per-rubric
 * feed pages, and error and loading views. The activity-scoped MainViewModel drives everything
 * through three streams. The rubric list rebuilds the pager adapter, the selected-rubric state
 * toggles visibility and refreshes the tabs, and the selected page moves the pager. Swipes, tab
 * clicks, retry, the navigation button and toolbar menu clicks all go back to that view model. The
 * page callback is registered in onViewCreated and must be unregistered in onDestroyView.
 */
package app.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import analytics7.AnalyticsLogger
import analytics2.NewsAction
import basefragment.BaseBindingFragment
import app.collect.OrientationResolver
import app.remoteconfig.RubricsSwipeConfig
import app.search.ui2.ResultViewHolder
import app.search.ui2.ResultsAdapter
import app.search.ui2.ViewHolderFactory
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.n_2
import databinding.FragmentMainBinding
import fastlogin.MultiTaskHandler as ViewTypeRegistry
import app.main.PlaceholderInfo as NavigationState
import app.main.IframeSettings as NavigationItem
import feed.FeedFragment
import app.migrate.OnboardingViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import ru.pelraro.mailnews.R
import ru.pelraro.mailnews.featurecontrollers.RubricsSwipeFeatureController
import ru.pelraro.search.common.ui.recycler.CenterLayoutManager
import mainpage.RubricData

class MainFragment : BaseBindingFragment<FragmentMainBinding>() {

    /**
     * Kept as a function reference so createBinding can hand the generated inflate method over
     * without inflating anything itself.
     */
    private val bindingInflater: (
        layoutInflater: LayoutInflater,
    ) -> FragmentMainBinding = FragmentMainBinding::inflate
    override fun createBinding() = bindingInflater

    /**
     * Both view models are scoped to the activity, so their state outlives this fragment's view
     * and is shared with other fragments of the same activity.
     */
    private val mainViewModel: MainViewModel by activityViewModel()
    private val tabsViewModel: OnboardingViewModel by activityViewModel()
    private val engine: AnalyticsLogger by inject()
    private val controller: RubricsSwipeFeatureController by inject()

    /**
     * ViewPager2 also fires onPageSelected for setCurrentItem calls, including those from the
     * selectedPage observer, and every selection is reported as NewsAction.SWIPE. runCatching
     * turns any failure in requireActivity or the resolver into a null orientation.
     */
    private val pageChangeCallback =
        object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                mainViewModel.selectRubric(
                    position,
                    NewsAction.SWIPE,
                    runCatching { OrientationResolver.resolve(requireActivity()) }.getOrNull(),
                )
            }
        }

    /**
     * Assigned in onViewCreated before the selectedRubric observer is registered, which is the
     * only code here that reads it.
     */
    private lateinit var mainNavigationAdapter: NavigationAdapter
    // Read and cleared by the list layout callback (androidx.room.c_2), so a field.
    @JvmField var isRestored: Boolean = false

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // True only when the fragment is recreated from saved state; false on a first launch.
        isRestored = savedInstanceState != null

        binding.mainToolbar.setOnMenuItemClickListener(::onMenuItemClick)

        // Only NavigationItem.Item gets a delegate, so the tab strip can show only that entry
        // kind.
        val registry = ViewTypeRegistry(13)
        registry.register(NavigationItem.Item::class.java, NavigationTab.Delegate(::onRubricClick))
        mainNavigationAdapter = NavigationAdapter(registry)
        binding.mainNavTabs.adapter = mainNavigationAdapter
        binding.mainNavTabs.layoutManager =
            CenterLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)

        // The callback is a single field, so onDestroyView must remove it from each pager it was
        // added to.
        binding.mainViewPager.registerOnPageChangeCallback(pageChangeCallback)

        val config = controller.config as RubricsSwipeConfig
        // With swiping off, the pager moves only through setCurrentItem from the selectedPage
        // observer.
        binding.mainViewPager.isUserInputEnabled = config.isSwipeEnabled()
        if (config.isSwipeEnabled() && config.isSensitiveActive()) {
            val indent = config.getSensitive()
            // Scales the touch slop of the pager's inner RecyclerView to tune swipe sensitivity
            // (the fields as the served ViewPager2 and RecyclerView name them).
            val recyclerViewField = ViewPager2::class.java.getDeclaredField("mRecyclerView")
            recyclerViewField.isAccessible = true
            val recyclerView = recyclerViewField.get(binding.mainViewPager) as RecyclerView
            val touchSlopField = RecyclerView::class.java.getDeclaredField("mTouchSlop")
            touchSlopField.isAccessible = true
            val touchSlop = (touchSlopField.get(recyclerView) as Int)
            // A larger slop means a longer drag before paging starts: a slop of 8 with an indent
            // of 2 becomes 16, so the pager is less sensitive.
            touchSlopField.set(recyclerView, touchSlop * indent)
        }

        binding.mainError.retry.setOnClickListener {
            onRetryClick()
        }
        binding.mainNavigationMenu.setOnClickListener {
            onNavigationMenuClick()
        }

        // Each emission installs a new adapter, so pages are rebuilt from that rubric list.
        mainViewModel.rubrics.observe(viewLifecycleOwner) { rubrics ->
            binding.mainViewPager.adapter = RubricPagerAdapter(rubrics)
        }

        // Error and loading views each show only for their own state, and the tabs and menu button
        // show only for Content.
        mainViewModel.selectedRubric.observe(viewLifecycleOwner) { state ->
            binding.mainError.root.isVisible = state is NavigationState.Error
            val isContent = state is NavigationState.Content
            binding.mainNavTabs.isVisible = isContent
            binding.mainNavigationMenu.isVisible = isContent
            binding.mainLoading.isVisible = state is NavigationState.Loading
            when (state) {
                is NavigationState.Content -> {
                    // The scroll runs in the commit callback, after the diff is applied, so the
                    // index points into the list now on screen. For [Item a, Item b selected] it
                    // is 1. With nothing selected it is -1 and no scroll happens.
                    mainNavigationAdapter.submitList(state.items) {
                        val position = state.items.indexOfFirst { it is NavigationItem.Item && it.selected }
                        if (position >= 0) {
                            binding.mainNavTabs.smoothScrollToPosition(position)
                        }
                    }
                }
                NavigationState.Error -> Unit
                NavigationState.Loading -> Unit
            }
        }

        // Each emission is destructured into the target page and whether to animate the move.
        mainViewModel.selectedPage.observe(viewLifecycleOwner) { (position, smoothScroll) ->
            binding.mainViewPager.setCurrentItem(position, smoothScroll)
        }
        tabsViewModel.visible.observe(viewLifecycleOwner) { isVisible ->
            binding.mainToolbar.menu.findItem(R.id.menu_bookmarks).isVisible = isVisible
        }
    }

    override fun onDestroyView() {
        // This runs before super, so the binding and the pager are still reachable.
        binding.mainViewPager.unregisterOnPageChangeCallback(pageChangeCallback)
        super.onDestroyView()
    }

    inner class RubricPagerAdapter(
        private val rubrics: List<RubricData>,
    ) : FragmentStateAdapter(this@MainFragment) {
        /**
         * Rubric ids act as stable item ids, so FragmentStateAdapter can match kept fragments to
         * rubrics by id rather than by position. The hash set makes containsItem a constant-time
         * lookup, and duplicate ids collapse into one entry.
         */
        private val ids: HashSet<Long> = rubrics.map { it.id }.toHashSet()

        override fun createFragment(position: Int): Fragment {
            val r = rubrics[position]
            // Each page gets a fresh FeedFragment whose only inputs are the rubric id and name in
            // its arguments.
            val fragment = FeedFragment()
            fragment.arguments = bundleOf(
                "arg_rubric_id" to r.id,
                "arg_rubric_name" to r.name,
            )
            return fragment
        }

        override fun getItemId(position: Int): Long = rubrics[position].id

        override fun containsItem(itemId: Long): Boolean = itemId in ids

        override fun getItemCount(): Int = rubrics.size
    }

    private fun onRetryClick() {
        mainViewModel.retry()
    }

    private fun onNavigationMenuClick() {
        mainViewModel.onNavigationMenuClick()
    }

    private fun onRubricClick(item: NavigationItem.Item) {
        mainViewModel.onRubricClick(item)
    }

    private fun onMenuItemClick(item: MenuItem): Boolean =
        mainViewModel.onMenuItemClick(item.itemId)

    companion object {
        /** The page the main screen opens on: the first rubric. */
        const val DEFAULT_INDEX = 0
    }
}

/** The rubric tabs: one view type per entry kind, as the registry gives them. */
class NavigationAdapter(registry: ViewTypeRegistry) :
    ResultsAdapter<NavigationItem>(NavigationDiff(), registry) {

    /**
     * a is true only when both entries are Items with equal ids, so other entry kinds never count
     * as the same entry. b compares the entries with ==.
     */
    class NavigationDiff : n_2.d_2<NavigationItem>() {
        override fun a(oldItem: NavigationItem, newItem: NavigationItem): Boolean =
            oldItem is NavigationItem.Item && newItem is NavigationItem.Item && oldItem.id == newItem.id

        override fun b(oldItem: NavigationItem, newItem: NavigationItem): Boolean = oldItem == newItem
    }
}

/** One rubric tab: its title, shown selected for the open rubric; a click opens the rubric. */
class NavigationTab(view: View, private val onClick: (NavigationItem.Item) -> Unit) :
    ResultViewHolder<NavigationItem.Item>(view) {

    /**
     * The listener is set again on each bind so a recycled holder's click passes the item it now
     * shows, not an earlier one.
     */
    override fun bind(item: NavigationItem.Item) {
        super.bind(item)
        // The cast needs item_navigation_tab's root view to be a TextView.
        val title = itemView as TextView
        title.text = item.title
        title.isSelected = item.selected
        title.setOnClickListener { onClick(item) }
    }

    class Delegate(private val onClick: (NavigationItem.Item) -> Unit) : ViewHolderFactory<NavigationItem.Item>() {
        /**
         * The view is inflated with its parent for layout params but not attached, leaving the
         * attaching to RecyclerView.
         */
        override fun createViewHolder(viewGroup: ViewGroup): ResultViewHolder<NavigationItem.Item> =
            NavigationTab(
                LayoutInflater.from(viewGroup.context).inflate(R.layout.item_navigation_tab, viewGroup, false),
                onClick
            )
    }
}
