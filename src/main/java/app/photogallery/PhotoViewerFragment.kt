/*
 * Shows a photo gallery in a ViewPager2, loading it through an activity-scoped GalleryViewModel
 * and rendering each state the view model publishes. The view comes from a hand-written binder
 * that looks up every required child and throws, naming the first one missing. On first creation
 * the fragment starts the load, and the state observer switches between loading, pager and error
 * views. On a Result it keeps the gallery in viewState and installs the pager adapter. A page
 * callback logs each page shown, updates the counter and resets zoom on the page left behind. The
 * share and close actions read viewState and log analytics.
 */
package app.photogallery

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.graphics.ColorUtils
import androidx.core.view.isVisible
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import basefragment.BaseBindingFragment
import analytics2.ActionType
import analytics2.ElementType
import analytics2.GalleryCloseAnalytics
import logging.LoggerRegistry
import mainpage.PhotoGalleryData
import news.ui.ShareDialogHelper
import app.migrate.NewsNavigator
import ui.binding.ErrorViewBinding
import ui.binding.FrameLayoutBinding
import com.bumptech.glide.Glide
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import ru.pelraro.mailnews.R

class PhotoViewerFragment : BaseBindingFragment<FrameLayoutBinding>() {

    companion object {}

    /**
     * Zero-based index of the page last passed to showPosition.
     */
    private var currentPosition = 0

    /**
     * Hands the base class the inflater lambda defined below.
     */
    override fun createBinding(): (LayoutInflater) -> FrameLayoutBinding {
        return bindingInflater
    }

    /**
     * Children are looked up in a fixed order, and missingId is set before each lookup, so a null
     * result leaves it naming that view. For example, if errorView and galleryBackground are found
     * but galleryClose is not, the exception names galleryClose.
     */
    private val bindingInflater: (LayoutInflater) -> FrameLayoutBinding = inflate@{ inflater ->
        val rootView = inflater.inflate(R.layout.fragment_photo_viewer, null, false)
        // Id of the first required child that could not be found
        var missingId = R.id.errorView
        val errorView = ViewBindings.findChildViewById<View>(rootView, R.id.errorView)
        if (errorView != null) {
            val errorViewBinding = ErrorViewBinding.bind(errorView)
            missingId = R.id.galleryBackground
            val galleryBackground = ViewBindings.findChildViewById<View>(rootView, R.id.galleryBackground)
            if (galleryBackground != null) {
                missingId = R.id.galleryClose
                val galleryClose =
                    ViewBindings.findChildViewById<AppCompatImageView>(rootView, R.id.galleryClose)
                if (galleryClose != null) {
                    missingId = R.id.galleryCounter
                    val galleryCounter = ViewBindings.findChildViewById<TextView>(rootView, R.id.galleryCounter)
                    if (galleryCounter != null) {
                        missingId = R.id.galleryDescription
                        val galleryDescription =
                            ViewBindings.findChildViewById<TextView>(rootView, R.id.galleryDescription)
                        if (galleryDescription != null) {
                            missingId = R.id.galleryError
                            val galleryError =
                                ViewBindings.findChildViewById<FrameLayout>(rootView, R.id.galleryError)
                            if (galleryError != null) {
                                missingId = R.id.galleryLoading
                                val galleryLoading =
                                    ViewBindings.findChildViewById<LinearLayout>(rootView, R.id.galleryLoading)
                                if (galleryLoading != null) {
                                    missingId = R.id.galleryShare
                                    val galleryShare =
                                        ViewBindings.findChildViewById<AppCompatImageView>(rootView, R.id.galleryShare)
                                    if (galleryShare != null) {
                                        missingId = R.id.galleryViewPager
                                        val galleryViewPager =
                                            ViewBindings.findChildViewById<ViewPager2>(rootView, R.id.galleryViewPager)
                                        if (galleryViewPager != null) {
                                            // Reached only when all nine children exist; the cast
                                            // requires the layout's root to be a FrameLayout.
                                            return@inflate FrameLayoutBinding(
                                                rootView as FrameLayout,
                                                errorViewBinding,
                                                galleryBackground,
                                                galleryClose,
                                                galleryCounter,
                                                galleryDescription,
                                                galleryError,
                                                galleryLoading,
                                                galleryShare,
                                                galleryViewPager
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every path where any lookup returned null falls through to here.
        throw NullPointerException(
            "Missing required view with ID: " + rootView.resources.getResourceName(missingId)
        )
    }

    /**
     * Scoped to the hosting activity, so its state outlives this fragment's view and survives
     * recreation.
     */
    private val viewModel: GalleryViewModel by activityViewModel()

    private val analytics: GalleryCloseAnalytics by inject()

    private val settings: ShareDialogHelper by inject()

    /**
     * Arguments must be set before first access, which happens in loadPhotoGalleryData;
     * Bundle.getLong returns 0 when the key is absent.
     */
    private val galleryId by lazy {
        checkNotNull(arguments) { "Args are null. Create fragment via factory method." }.getLong("arg_gallery_id")
    }

    /**
     * Placeholder with zero photos until a Result arrives; shareCurrentPhoto relies on that count
     * to do nothing.
     */
    private var viewState: PhotoGalleryData = PhotoGalleryData(0, emptyList(), "", "")

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = with(binding) {
        super.onViewCreated(view, savedInstanceState)
        // After recreation the view model still holds the last state, and observing it redelivers
        // that state, so no new request is made.
        if (savedInstanceState == null) {
            loadPhotoGalleryData()
        }
        badge.setOnClickListener {
            shareCurrentPhoto()
        }
        // Both close paths log their own source and then go through the back dispatcher, so any
        // registered back callbacks still run.
        icon.setOnClickListener {
            logCloseEvent("btn_close")
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        subtitleText.setOnClickListener {
            logCloseEvent("btn_click")
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        (header.second as View).setOnClickListener {
            // The navigator is resolved from Koin at click time rather than held in a field.
            retryLoading()
        }

        // Observers use viewLifecycleOwner so they stop when the view is destroyed.
        viewModel.state.observe(viewLifecycleOwner, ::applyViewState)
        viewModel.loading.observe(viewLifecycleOwner) {
            subtitleText.isVisible = it
        }
    }

    fun loadPhotoGalleryData() {
        val model = viewModel
        val id = galleryId
        // Runs in the view model scope, so the request is not tied to this fragment's view. Idle
        // shows the loading indicator, and any failure is logged and mapped to Empty, which shows
        // galleryError (the binding's container).
        model.viewModelScope.launch {
            // Set before the request so the loading view shows while it runs.
            GalleryViewModel.updateState(model, GalleryState.Idle.INSTANCE)
            runCatching {
                // The cache read runs on the IO dispatcher; the state updates after it resume on
                // the scope's main dispatcher.
                withContext(Dispatchers.IO) { model.repository.cache.getPhotoGalleryById(id) }
            }.onFailure { error ->
                LoggerRegistry.loggers?.forEach {
                    it.error("PhotoViewerViewModel", "Error loading photo gallery", error)
                }
                GalleryViewModel.updateState(model, GalleryState.Empty.INSTANCE)
            }.onSuccess {
                GalleryViewModel.updateState(model, GalleryState.Result(it))
            }
        }
    }

    /**
     * Does nothing until a loaded gallery with at least one photo has replaced the placeholder.
     */
    private fun shareCurrentPhoto() {
        val photoGallery = viewState
        if (photoGallery.photosCount == 0) {
            return
        }
        settings.shareText(requireActivity(), photoGallery.title, photoGallery.url)
    }

    /**
     * At most one of the three view groups is visible: buttons for Idle, pager for Result,
     * container for Empty; any other state hides all three.
     */
    private fun applyViewState(galleryState: GalleryState) = with(binding) {

        buttons.isVisible = galleryState is GalleryState.Idle

        pager.isVisible = galleryState is GalleryState.Result
        container.isVisible = galleryState is GalleryState.Empty

        if (galleryState is GalleryState.Result) {
            // Kept so that sharing, the counter and the page callback all read the loaded gallery.
            viewState = galleryState.photoGalleryData

            val photos = viewState.items.map { it.image }

            // ViewPager2's first child is its internal RecyclerView; the cast depends on that.
            val recyclerView = binding.pager.getChildAt(0) as RecyclerView
            // The listener needs the RecyclerView to find the view holder of the settled page.
            binding.pager.registerOnPageChangeCallback(PageChangeListener(recyclerView))
            recyclerView.overScrollMode = RecyclerView.OVER_SCROLL_NEVER

            // The adapter gets the image list, a Glide request manager bound to this fragment, and
            // three callbacks.
            binding.pager.adapter = PhotoPagerAdapter(
                photos,
                Glide.with(this@PhotoViewerFragment),
                object : functions.Function1<Boolean, kotlin.Unit> {
                    override fun invoke(p: Boolean): kotlin.Unit {
                        // Forwards whether a photo gesture is in progress so that paging can be
                        // suspended meanwhile.
                        onPhotoInteractionChanged(p)
                        return kotlin.Unit
                    }
                },
                object : functions.Function1<Float, kotlin.Unit> {
                    override fun invoke(p: Float): kotlin.Unit {
                        // Turns the progress value into the alpha of a black background, clamped
                        // to 0..1; for example 0.5 gives 255 * 0.5 = 127.5, truncated to 127.
                        divider.setBackgroundColor(
                            ColorUtils.setAlphaComponent(
                                Color.BLACK,
                                (255 * p.coerceIn(0f, 1f)).toInt()
                            )
                        )
                        return kotlin.Unit
                    }
                },
                object : functions.Function0<kotlin.Unit> {
                    override fun invoke(): kotlin.Unit {
                        // Goes through the close button so the same analytics source and back
                        // handling apply.
                        icon.performClick()
                        return kotlin.Unit
                    }
                }
            )
            // Fills the counter and description for the current page as soon as the adapter is
            // set.
            showPosition(binding.pager.currentItem)
        }
    }

    /**
     * While true, the RecyclerView stops layout and scrolling, so pages cannot be swiped during
     * the gesture.
     */
    private fun onPhotoInteractionChanged(inProgress: Boolean) {
        val recyclerView = binding.pager.getChildAt(0) as RecyclerView
        recyclerView.suppressLayout(inProgress)
    }

    /**
     * The counter is one-based: position 0 of 12 photos formats 1 and 12 into gallery_counter.
     * Position must be a valid index into items.
     */
    private fun showPosition(position: Int) {
        currentPosition = position
        binding.titleText.isVisible = true
        binding.titleText.text =
            getString(R.string.gallery_counter, position + 1, viewState.photosCount)
        binding.subtitleText.text = viewState.items.get(position).description
    }

    private fun retryLoading() {
        get<NewsNavigator>().retry()
    }

    private fun logCloseEvent(closeSource: String) {
        // Logged with the source of the close under the open_from key.
        analytics.logEvent("action_photo_gallery_close", kotlin.Pair("open_from", closeSource))
    }

    private inner class PageChangeListener(private val recyclerView: RecyclerView) :
        ViewPager2.OnPageChangeCallback() {

        /**
         * Both positions are -1 until the first page is selected; rememberedPosition is the last
         * selected page, and settledPosition is the last page that scrolling stopped on.
         */
        private var settledPosition: Int = -1
        private var rememberedPosition: Int = -1

        private var selectedItem: PhotoPagerAdapter.PhotoViewHolder? = null

        /**
         * Runs only once scrolling goes idle on a page other than the last settled one. The
         * previous holder is reset to scale 1 without animation, and the new holder is cached;
         * `as?` yields null if none is laid out. For example, with page 2 settled, selecting 3 and
         * stopping resets page 2's photo.
         */
        override fun onPageScrollStateChanged(state: Int) {
            val position = rememberedPosition
            if (position < 0) {
                return
            }
            if (state == ViewPager2.SCROLL_STATE_IDLE && settledPosition != position) {
                settledPosition = position
                selectedItem?.photoView?.attacher?.setScale(1f, false)
                selectedItem =
                    recyclerView.findViewHolderForAdapterPosition(settledPosition) as? PhotoPagerAdapter.PhotoViewHolder
            }
        }

        override fun onPageSelected(position: Int) {
            // Logs a one-based position and the total before updating the counter.
            analytics.logEvent(
                ActionType.SHOW.value,
                ElementType.PHOTO_REPORT_ITEM.toParam(),
                kotlin.Pair("position", (position + 1).toString()),
                kotlin.Pair("total", viewState.photosCount.toString())
            )
            rememberedPosition = position
            showPosition(position)
        }
    }
}
