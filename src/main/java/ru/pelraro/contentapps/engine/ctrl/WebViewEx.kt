/*
 * Custom WebView that shows article HTML, sends taps on links and images from the page into app
 * screens, and reports scroll, fling and page-commit events to listeners. Link taps reach openLink
 * either from PageViewClient.shouldOverrideUrlLoading or from the AndroidInterface bridge. openUrl
 * then asks the API which object the URL names, and routeResponse picks a screen by its type,
 * falling back to the sidebar. The page drives the view's height: onContentRectChanged writes
 * layoutParams.height, and canScroll compares that height with the rendered content so a parent
 * knows whether this frame can scroll. Attach, detach and temporary-detach callbacks toggle the
 * resumed flag; while it is false, routing results and error snackbars are skipped.
 */
package ru.pelraro.contentapps.engine.ctrl

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import android.net.Uri
import android.text.TextUtils
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.core.view.GestureDetectorCompat

import resources.generated.app.strings.StringIds

import java.util.concurrent.Callable

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.s.h

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import ru.pelraro.contentapps.engine.activity.ActionBarActivityBase
import ru.pelraro.contentapps.engine.activity.ArticleBase
import ru.pelraro.contentapps.engine.activity.GalleryBase
import ru.pelraro.contentapps.engine.activity.MainBlocksActivity
import ru.pelraro.contentapps.engine.activity.StandAloneWebViewActivity
import ru.pelraro.contentapps.engine.activity.VideoActivity
import ru.pelraro.contentapps.engine.beans.ArticleBean
import ru.pelraro.contentapps.engine.beans.GalleryPhotoBean
import ru.pelraro.contentapps.engine.beans.GenericNewsBean
import ru.pelraro.contentapps.engine.fragment.ScrollChangeListener
import ru.pelraro.contentapps.engine.interfaces.UrlFilter
import ru.pelraro.contentapps.engine.sidebar.LinkRouter
import ru.pelraro.contentapps.engine.utils.AppUtils
import ru.pelraro.contentapps.engine.widgets.SharingWidgetHelper
import ru.pelraro.mailnews.arch.MailNewsApplication
import ru.pelraro.mailnews.arch.webview.listeners.PageCommitListener
import ru.pelraro.mailnews.arch.deprecated.Analytics
import ru.pelraro.mailnews.arch.deprecated.SupportActivityDelegate
import ru.pelraro.mailnews.arch.models.ArticleFace
import ru.pelraro.mailnews.arch.models.ArticleType
import ru.pelraro.mailnews.arch.models.Rubric
import ru.pelraro.mailnews.arch.network.models.GetObjectIdByUrlResponseWrapper
import ru.pelraro.mailnews.arch.utils.Constants
import ru.pelraro.mailnews.arch.database.DatabaseService
import ru.pelraro.util.log.Log
import ru.pelraro.util.log.LogTag

/**
 * Расширяет возможности стандартной веховью: 1) переход на ссылки,
 * внутренние для приложения; 2) отключение увеличения по длинному тапу.
 */
@LogTag(logTag = "WebViewEx")
class WebViewEx : WebView {

    /**
     * Receives a copy of every touch event in onTouchEvent; its listener only forwards flings to
     * onFlingListener.
     */
    private val gestureDetector: GestureDetectorCompat

    var onScrollChangeListener: ScrollChangeListener? = null
    /**
     * Holds the requests started by openUrl and routeResponse; it is created once in init and
     * disposed in pauseTracking.
     */
    private var subscriptions: CompositeDisposable? = null
    var onFlingListener: FlingListener? = null
    @JvmField internal var pageCommitListener: PageCommitListener? = null
    /** Read by WebViewExClient (the oldest generation's article pages set that client). */
    @JvmField internal var pageLoadListener: PageLoadListener? = null
    /** Checks a link WebViewExClient hands over; UrlCheckTask asks it. */
    @JvmField internal var urlChecker: UrlFilter? = null
    /**
     * Only stored and read through setScrolling and isScrolling; nothing in this class changes it
     * by itself.
     */
    private var isScrolling = false

    /**
     * True between resumeTracking and pauseTracking; when false, routeResponse returns early, so a
     * reply that comes after the view left the window opens no screen.
     */
    private var resumed: Boolean = false

    /**
     * Passed to SupportActivityDelegate.Builder.setFinishActivity for every article screen
     * routeResponse starts; set by setCurrentContextParent and createOffscreen.
     */
    private var isContextParent: Boolean = false
    /**
     * The article on display: routeResponse compares link ids with its newsId and builds the
     * sidebar face from it, and openImageGallery searches its photos.
     */
    public var currentBean: GenericNewsBean? = null

    /**
     * Chrome client whose video poster is never null: when the platform gives none, it returns a
     * new 50 by 50 ARGB_8888 bitmap, which starts fully transparent.
     */
    open class VideoPosterChromeClient : WebChromeClient() {
        override fun getDefaultVideoPoster(): Bitmap? {
            var bm: Bitmap? = super.getDefaultVideoPoster()
            if (bm == null) {
                bm = Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_8888)
            }
            return bm
        }
    }

    /**
     * Installed by init; it sends every navigation to openLink instead of loading it in place, and
     * tells pageCommitListener when the page shows.
     */
    class PageViewClient : WebViewClient() {
        override fun onPageCommitVisible(view: WebView, url: String) {
            super.onPageCommitVisible(view, url)
            if (view is WebViewEx) {
                view.pageCommitListener?.onPageCommitVisible(view)
            }
        }

        /**
         * The listener is told again here, so it can be called twice for one page, once on commit
         * and once on finish.
         */
        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            if (view is WebViewEx) {
                view.pageCommitListener?.onPageCommitVisible(view)
            }
        }

        /**
         * Returning true cancels the WebView's own load; openLink decides where the URL goes.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            (view as WebViewEx).openLink(url)
            return true
        }
    }

    /**
     * Реализация функций Javascript для Android
     */
    class WebOnClickInterface(private val mParent: WebViewEx) {

        /**
         * Called by page scripts with an image source; openImageGallery opens the in-text gallery
         * only if the image belongs to the current article.
         */
        @JavascriptInterface
        fun checkImg(src: String) {
            mParent.openImageGallery(src)
        }

        @JavascriptInterface
        fun checkLink(href: String?, src: String) {
            // A null or empty href falls back to src, which is non-null, so the !! below cannot
            // throw.
            var href = href
            if (TextUtils.isEmpty(href)) {
                href = src
            }
            mParent.openLink(href!!)
        }

        @JavascriptInterface
        fun log(msg: String?) {
            log.d(msg)
        }

        @JavascriptInterface
        fun onContentRectChanged(x: Float, y: Float, width: Float, height: Float) {
            // Bridge methods run on a thread owned by the WebView, not on the main thread, so the
            // layout change is posted to Dispatchers.Main.
            GlobalScope.launch(Dispatchers.Main) {
                        val currentParams: ViewGroup.LayoutParams = mParent.layoutParams
                        val metrics: DisplayMetrics = mParent.context.resources.displayMetrics
                        // CSS pixels from the page become device pixels, capped at screen height
                        // plus 200. With density 2 and a 1920 px screen, height 1000 gives 2000
                        // px, while 1200 gives 2400, which is cut to 2120.
                        val heightPx: Int = (height * metrics.density).toInt()
                        val maxHeight: Int = metrics.heightPixels + 200
                        val newHeightPx: Int = heightPx.coerceAtMost(maxHeight)
                        // The stored height is a bare pixel count; canScroll reads it through
                        // getSize, which leaves such a count as it is.
                        currentParams.height = newHeightPx
                        // Assigning layoutParams again makes the view request a new layout at the
                        // new height.
                        mParent.layoutParams = currentParams
                    }
        }

        @JavascriptInterface
        fun onScroll(x: Float, y: Float) {

        }
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        this.gestureDetector = GestureDetectorCompat(context, GestureListener())
        // init installs the client, the JavaScript bridge and the long-click block, and creates
        // subscriptions, which openUrl dereferences with !!.
        init()
    }

    constructor(context: Context) : super(context) {
        this.gestureDetector = GestureDetectorCompat(context, GestureListener())
        init()
    }

    /**
     * Links with the Giphy prefix are ignored and YouTube links go straight to VideoActivity. Any
     * other URL goes to the API's getObjectIdByUrl; the reply goes to routeResponse and an error
     * goes to showError.
     */
    fun openUrl(url: String) {
        if (url.startsWith("https://giphy.com")) {
            return
        }
        if (url.startsWith("https://www.youtube.com")) {
            VideoActivity.startByUrl(context, url)
            return
        }
        val contentApplication = context.applicationContext as MailNewsApplication
        val appComponent = contentApplication.component
        // The request is kept in subscriptions so that pauseTracking can dispose it when the view
        // leaves the window.
        subscriptions!!.add(appComponent.apiService.getObjectIdByUrl(url)
                .b(io.reactivex.schedulers.Schedulers.io())
                .a(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .a(Consumer { result -> routeResponse(result, url) }, Consumer { throwable -> showError(throwable) }))
    }

    private fun showError(throwable: Throwable) {
        // The snackbar shows only while the view is resumed and hosted by an
        // ActionBarActivityBase; the stack trace prints in every case.
        if (resumed && context != null && context is ActionBarActivityBase) {
            post { (context as ActionBarActivityBase).showSnackbar(this@WebViewEx, context.getString(StringIds.error_open_link)) }
        }
        throwable.printStackTrace()
    }

    /**
     * A missing id becomes -1, which marks the link EXTERNAL. External links, ids of zero or
     * below, and the id of the article already shown all go to the sidebar. For example, id 42 of
     * type news while currentBean.newsId is 42 opens the sidebar instead of a second copy of the
     * article.
     */
    private fun routeResponse(wrapper: GetObjectIdByUrlResponseWrapper, url: String) {
        if (!resumed) {
            return
        }
        try {
            // A null currentBean throws here, and the catch below then sends the link to the
            // sidebar with a face built from null.
            val currentNewsId: Long = currentBean!!.newsId
            val id: Long = wrapper.id ?: -1L
            val urlType: Constants.UrlType = id.let { if (it < 0) Constants.UrlType.EXTERNAL else Constants.UrlType.fromString(wrapper.type) }
            if (Constants.UrlType.EXTERNAL === urlType || id <= 0 || id == currentNewsId) {
                openInSidebar(context, url, ArticleFace.valueOf(currentBean, false, false))
                return
            }
            // News, video and gallery ids start article screens through SupportActivityDelegate
            // with the matching ArticleType; types not listed open StandAloneWebViewActivity with
            // the raw URL.
            when (urlType) {
                Constants.UrlType.NEWS_ID -> {
                    val newsFace: ArticleFace = ArticleFace.valueOf(id, ArticleType.TEXT)
                    SupportActivityDelegate.Builder(context, newsFace)
                            .setFinishActivity(isContextParent)
                            .start()
                }
                Constants.UrlType.VIDEO_ID -> {
                    val videoFace: ArticleFace = ArticleFace.valueOf(id, ArticleType.VIDEO)
                    SupportActivityDelegate.Builder(context, videoFace)
                            .setFinishActivity(isContextParent)
                            .start()
                }
                Constants.UrlType.GALLERY_ID -> {
                    val phFace: ArticleFace = ArticleFace.valueOf(id, ArticleType.PHOTO)
                    SupportActivityDelegate.Builder(context, phFace)
                            .setFinishActivity(isContextParent)
                            .start()
                }
                Constants.UrlType.INFOGRAPHICS_ID -> GalleryBase.launchGalleryWithObjects(context, null, "из превью новости", 3, id, true, 0, -1L)
                // Reads the rubric with this id from the database service, using Rubric.MAIN_PAGE
                // when none is stored, saves its id as the main rubric and shows the blocks
                // screen; failures are only printed by ErrorLogger.
                Constants.UrlType.RUBRIC_ID -> subscriptions!!.add(io.reactivex.d_2.b(Callable { (context.applicationContext as MailNewsApplication).component.databaseService })
                        .b<Rubric>(RubricMapper(id))
                        .b(io.reactivex.schedulers.Schedulers.io())
                        .a(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .a(Consumer { rubric ->
                            (context.applicationContext as MailNewsApplication).component
                                    .preferencesService
                                    .setMainRubricId(rubric!!.id)
                            MainBlocksActivity.startShowingBlocks(context)
                        }, ErrorLogger))
                Constants.UrlType.MAIN_PAGE -> {
                    (context.applicationContext as MailNewsApplication).component
                            .preferencesService
                            .setMainRubricId(0L)
                    // The main page is stored as main rubric id 0 before the blocks screen opens.
                    MainBlocksActivity.startShowingBlocks(context)
                }
                else -> StandAloneWebViewActivity.start(context, url, 0L, -1, false)
            }
        } catch (ignore: Throwable) {
            // Any throwable raised while routing ends here, so a failed lookup still opens the
            // link in the sidebar.
            openInSidebar(context, url, ArticleFace.valueOf(currentBean, false, false))
        }

    }

    /**
     * Переход на ссылку: ссылки, внутренние для приложения, открываются
     * на своих экранах, остальные - в боковой панели
     */
    fun openLink(url: String) {
        // Both PageViewClient and the JavaScript bridge enter here, so every tapped link takes the
        // openUrl path.
        openUrl(url)
    }

    /** A link WebViewExClient takes over (the oldest generation's article pages). */
    fun onLinkClicked(url: String) {
        handleLink(url)
    }

    /**
     * Asset URLs stand for the sharing buttons drawn in the page: the image file name picks the
     * sharing target, and any other asset URL does nothing. Other links open through an
     * ACTION_VIEW intent when urlChecker is null, and go to UrlCheckTask otherwise.
     */
    private fun handleLink(url: String) {
        if (url.startsWith("file:///android_asset/")) {
            val helper = SharingWidgetHelper(context)
            // The helper gets the article only when currentBean is an ArticleBean, and null
            // otherwise.
            helper.setArticle(currentBean as? ArticleBean)
            when {
                url.endsWith("share_mm.png") -> helper.getClickListener(SharingWidgetHelper.Type.MM).onClick(this)
                url.endsWith("share_ok.png") -> helper.getClickListener(SharingWidgetHelper.Type.OK).onClick(this)
                url.endsWith("share_fb.png") -> helper.getClickListener(SharingWidgetHelper.Type.FB).onClick(this)
                url.endsWith("share_vk.png") -> helper.getClickListener(SharingWidgetHelper.Type.VK).onClick(this)
                url.endsWith("share_tw.png") -> helper.getClickListener(SharingWidgetHelper.Type.TWITTER).onClick(this)
            }
        } else if (urlChecker == null) {
            openExternal(context, url)
        } else {
            UrlCheckTask(this, url).start()
        }
    }

    /**
     * Does nothing while the view has no layout params, so it has no effect before the view is
     * added to a parent.
     */
    protected fun setHeight(height: Int) {
        val lp = layoutParams
        if (lp != null) {
            lp.height = height
            layoutParams = lp
            requestLayout()
        }
    }

    fun collapseHeight() {
        setHeight(8)
        // postDelayed runs MeasureRunnable on the UI thread 500 ms later, after the 8 px height
        // has been applied.
        postDelayed(MeasureRunnable(this), 500)
    }

    fun openImageGallery(href: String) {
        // Without currentBean nothing opens. Only text articles open the in-text gallery.
        if (currentBean == null || ArticleType.valueOf(currentBean!!.articleType) !== ArticleType.TEXT) {
            return
        }
        if (currentBean != null) {
            if (currentBean!!.arrayPhotoNews != null) {
                val idx: Int
                val target: GalleryPhotoBean?
                val lastSegment: String? = lastPathSegment(href)
                target = currentBean!!.arrayPhotoNews
                        .firstOrNull { b -> lastSegment?.equals(lastPathSegment(b.imageUrl), ignoreCase = true) ?: false }
                idx = if (target is GalleryPhotoBean) currentBean!!.arrayPhotoNews.indexOf(target) else 0
                // When no photo matches, target is null and no gallery opens.
                if (target != null) {
                    Analytics.logEvent(context, "фото_внутри_новости")
                    // The index of the tapped photo is passed along with whether the context is an
                    // ArticleBase.
                    GalleryBase.launchGalleryWithObjects(context, currentBean, "из текста новости", 1, idx.toLong(), context is ArticleBase, 0, System.currentTimeMillis())
                }
            }
        }
    }

    /**
     * Returns null for a URL with no path segments; a path such as /img/a.jpg?w=1 gives a.jpg.
     */
    private fun lastPathSegment(target: String): String? {
        val uri = Uri.parse(target)
        val segments: List<String>? = uri.getPathSegments()
        return if (null != segments && !segments.isEmpty()) segments[segments.size - 1] else null
    }

    /**
     * Определяет нужно ли скроллить документ внутри фрейма или надо выше
     */
    fun canScrollDown(): Boolean {
        // Leaves 10 px of slack at the bottom. Content of 3000 px in a 1000 px view gives
        // maxScrollExtent 2000, so scrolling down is allowed only while scrollY is below 1990.
        return scrollY < maxScrollExtent - 10
    }

    fun canScrollUp(): Boolean {
        return scrollY > 0
    }

    /**
     * Compares content against the height in layoutParams, not the measured height. MATCH_PARENT
     * (-1) and WRAP_CONTENT (-2) come out of getSize as values near 2^30, so with either of them
     * the frame never reports scrollable content.
     */
    val canScroll: Boolean
        get() = contentHeightPx > View.MeasureSpec.getSize(layoutParams.height)

    val maxScrollExtent: Int
        get() = contentHeightPx - height

    /**
     * getContentHeight is in CSS pixels; multiplying by density gives device pixels, so 1500 at
     * density 2 becomes 3000.
     */
    private val contentHeightPx: Int
        get() = (contentHeight * context.resources.getDisplayMetrics().density).toInt()

    fun isScrolling(): Boolean {
        return isScrolling
    }

    fun setScrolling(scrolling: Boolean) {
        isScrolling = scrolling
    }

    fun setCurrentContextParent(currentContextParent: Boolean) {
        isContextParent = currentContextParent
    }

    fun setPageCommitVisibleListener(listener: PageCommitListener?) {
        pageCommitListener = listener
    }

    @SuppressLint("AddJavascriptInterface")
    fun init() {
        setBackgroundColor(Color.TRANSPARENT)
        setCurrentContextParent(false)
        webViewClient = PageViewClient()
        // Page scripts reach WebOnClickInterface as the global AndroidInterface.
        addJavascriptInterface(WebOnClickInterface(this), "AndroidInterface")
        // Consuming long clicks, together with isLongClickable set to false, blocks the long-press
        // zoom named in the class comment.
        setOnLongClickListener(LongClickBlocker)
        isLongClickable = false
        resumed = false
        subscriptions = CompositeDisposable()
    }

    /**
     * Always refuses focus through this overload.
     */
    override fun requestFocus(direction: Int, previouslyFocusedRect: Rect?): Boolean {
        return false
    }

    override fun canScrollVertically(direction: Int): Boolean {
        // Reports scrolling only when canScroll holds. A positive direction checks room below,
        // with the 10 px slack; a negative one checks scrollY above 0; zero gives false.
        return canScroll && when {
            direction == 0 -> false
            direction > 0 -> canScrollDown()
            else -> canScrollUp()
        }
    }

    /**
     * Pauses the WebView, clears resumed and disposes pending requests; any throwable is
     * swallowed, so detaching never fails here.
     */
    fun pauseTracking() {
        try {
            onPause()
            resumed = false
            subscriptions?.dispose()
        } catch (th: Throwable) {

        }
    }

    /**
     * Called on attach and at the end of a temporary detach, so it pairs with pauseTracking on
     * detach and on the start of a temporary detach.
     */
    fun resumeTracking() {
        try {
            onResume()
            resumed = true
        } catch (th: Throwable) {

        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        resumeTracking()
    }

    override fun onDetachedFromWindow() {
        pauseTracking()
        super.onDetachedFromWindow()
    }

    override fun onFinishTemporaryDetach() {
        super.onFinishTemporaryDetach()
        resumeTracking()
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        // Forwards every scroll change to the listener with the same new and old offsets.
        if (onScrollChangeListener != null) {
            onScrollChangeListener!!.onScrollChanged(this, l, t, oldl, oldt)
        }
    }

    override fun onStartTemporaryDetach() {
        pauseTracking()
        super.onStartTemporaryDetach()
    }

    interface FlingListener {
        fun onFling(velocityX: Int, velocityY: Int)
    }

    private inner class GestureListener : GestureDetector.SimpleOnGestureListener() {

        override fun onDown(e: MotionEvent?): Boolean {
            return true
        }

        /**
         * Velocities are cut to whole numbers before they reach onFlingListener; the return value
         * goes only to the detector, not to the touch dispatch.
         */
        override fun onFling(e1: MotionEvent?, e2: MotionEvent?, velocityX: Float, velocityY: Float): Boolean {
            if (null != onFlingListener) {
                onFlingListener!!.onFling(velocityX.toInt(), velocityY.toInt())
            }
            return true
        }

        override fun onSingleTapConfirmed(e: MotionEvent?): Boolean {
            return false
        }
    }

    /**
     * The detector gets its own copy of the event, and the result comes only from the WebView's
     * handling, so gesture detection never consumes a touch.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        var result = false
        if (event != null) {
            val copy = MotionEvent.obtain(event)
            gestureDetector.onTouchEvent(copy)
            result = super.onTouchEvent(event)
        }
        return result
    }

    /**
     * Consumes every long click so that the default long-press action never runs.
     */
    private object LongClickBlocker : View.OnLongClickListener {
        override fun onLongClick(v: View?): Boolean {
            return true
        }
    }

    companion object {
        private @JvmStatic
        val log = Log.getLog(WebViewEx::class.java)

        @JvmStatic
        fun openExternal(ctx: Context, url: String) {
            try {
                ctx.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            } catch (t: Throwable) {
                t.printStackTrace()
            }
        }

        /**
         * The URL passes through AppUtils.prepareUrl before LinkRouter opens it; any throwable is
         * printed and swallowed.
         */
        fun openInSidebar(context: Context?, url: String?, face: ArticleFace?) {
            try {
                LinkRouter.open(context, AppUtils.prepareUrl(url), face)
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }

        @JvmStatic
        fun createOffscreen(context: Context, contextParent: Boolean): WebViewEx {
            val result: WebViewEx = WebViewEx(context)
            result.layout(0, 0, context.resources.displayMetrics.widthPixels, 10)
            result.setCurrentContextParent(contextParent)
            return result
        }
    }

    /**
     * Returns the stored rubric for the id, or Rubric.MAIN_PAGE when the database service has
     * none.
     */
    private class RubricMapper(private val id: Long) : h<DatabaseService, Rubric> {

        override fun apply(source: DatabaseService): Rubric {
            val result: Rubric? = source.getRubric(id)
            return if (null != result) result else Rubric.MAIN_PAGE
        }
    }

    /**
     * Error consumer for the rubric lookup: it only prints the stack trace, so a failure leaves
     * the current screen in place.
     */
    private object ErrorLogger : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            throwable.printStackTrace()
        }
    }
}
