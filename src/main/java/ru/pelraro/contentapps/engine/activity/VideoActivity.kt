/*
 * Plays one video in a WebView. The address comes either from a stored article video looked up by
 * the id extra or from a raw url extra, and the activity finishes at once when neither gives a
 * non-empty url. setUpWebView runs at the end of onCreate, after the views are bound: it fills
 * videoUrl, installs the WebView clients, then passes appendAnalyticsParams and a url-loading
 * Consumer to an Rx chain whose subscription is kept in mDisposable. The WebChromeClient swaps the
 * WebView and a page's fullscreen view inside webViewContainer. setContentPadding, setUiVisibility
 * and the picture-in-picture callback keep the top padding and toolbar in step with that.
 * articleVideo also decides which menu items appear and whether sharing works.
 */
package ru.pelraro.contentapps.engine.activity

import android.annotation.SuppressLint
import android.app.PictureInPictureParams
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import android.widget.RelativeLayout

import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout

import generated.app.engine.resources.LayoutIds
import generated.app.engine.resources.StringIds
import generated.app.engine.resources.ViewIds

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.d_2
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.Callable

import ru.pelraro.contentapps.engine.beans.ArticleVideoBean
import ru.pelraro.contentapps.engine.sidebar.LinkRouter
import ru.pelraro.contentapps.engine.utils.AppUtils
import ru.pelraro.mailnews.arch.MailNewsApplication
import ru.pelraro.mailnews.arch.deprecated.ToastHelper
import ru.pelraro.contentapps.engine.managers.db.DatabaseManagerBase
import ru.pelraro.util.log.Log
import ru.pelraro.util.log.LogTag

@LogTag(logTag = "VideoActivity")
class VideoActivity : BaseFragmentActivity() {

    companion object {

        private val logger = Log.getLog(VideoActivity::class.java)
        /**
         * Only its authority is used: appendAnalyticsParams compares it with the video url's
         * authority to decide whether to add tracking parameters.
         */
        private val newsTubeUrl = Uri.parse("https://www.newstube.ru")

        /**
         * Launches activity with specified video
         * @param c        context
         * @param id       id of video
         */
        @JvmStatic
        fun launchById(c: Context, id: Long) {
            val intent = Intent(c, VideoActivity::class.java)
            // setUpWebView reads this key with getLong, so both places must use the same key and
            // type.
            intent.putExtra("extra_id", id)
            c.startActivity(intent)
        }

        fun launchByUrl(c: Context, url: String?) {
            // A null url is stored as it is; setUpWebView then sees an empty videoUrl and
            // finishes.
            val intent = Intent(c, VideoActivity::class.java)
            intent.putExtra("extra_url", url)
            c.startActivity(intent)
        }
    }


    private var articleVideo: ArticleVideoBean? = null // взятая из базы в соответствии с переданным id. на самом деле это не VideoBean, а ArticleVideo
    private lateinit var webView: WebView
    private lateinit var sidebarController: LinkRouter
    private lateinit var webViewContainer: RelativeLayout
    /**
     * The same parameters are reused for every addView into webViewContainer, so both the WebView
     * and a fullscreen view fill the container.
     */
    private lateinit var layoutParams: RelativeLayout.LayoutParams
    private var videoUrl: String? = null // берется как из переданных извне произвольных ссылок, так и из поля videoUrl элемента VideoBean, полученного по id
    private lateinit var progressBar: ProgressBar
    /**
     * Non-null only while a page's fullscreen view is shown; onShowCustomView uses it to close a
     * previous one first.
     */
    private var customViewCallback: WebChromeClient.CustomViewCallback? = null
    /**
     * Kept so the url-preparation subscription can be disposed before a new one starts and in
     * onDestroy.
     */
    private var mDisposable: Disposable? = null

    init {
        // Unused rectangles, allocated on construction
        Rect()
        Rect()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        logger.i("onCreate")
        setContentView(LayoutIds.ac_video)

        val coordinatorLayout: CoordinatorLayout = findViewById(ViewIds.coordinatorLayout)
        coordinatorLayout.setStatusBarBackgroundColor(Color.BLACK)

        setSupportActionBar(findViewById<Toolbar>(ViewIds.myToolBar))
        sidebarController = LinkRouter(this)

        progressBar = findViewById(ViewIds.media_progress_bar)
        webView = findViewById(ViewIds.webview)
        webViewContainer = findViewById(ViewIds.video_webview_container)
        layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)

        // Must come last, because setUpWebView uses webView, progressBar and webViewContainer
        // assigned above and may call finish.
        setUpWebView()
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setUpWebView() {
        // The id extra wins when both extras are present. An intent with neither leaves videoUrl
        // null and finishes below.
        if (intent.hasExtra("extra_id")) {
            // extras cannot be null here, since hasExtra just returned true.
            articleVideo = DatabaseManagerBase.getInstance().getArticleVideo(intent.extras!!.getLong("extra_id"))
            // Если в базе нет такого видоса, то закрываемся.
            if (articleVideo == null) {
                finish()
                return
            } else if (TextUtils.isEmpty(articleVideo!!.videoUrl)) {
            // Проверяем, что url не пустой, иначе закрываемся, потому что нечего нам грузить ...
                finish()
                return
            }else{
                videoUrl = articleVideo!!.videoUrl
            }

        } else if (intent.hasExtra("extra_url")){
            videoUrl = intent.getStringExtra("extra_url")
        }

        // Catches a url extra that is missing, null or empty.
        if (TextUtils.isEmpty(videoUrl)) {
            finish()
            return
        }

        // Starts with the top padding from AppUtils.getContentTopPadding; only fullscreen and
        // picture-in-picture remove it.
        setContentPadding(false)

        val settings = webView.settings
        settings.javaScriptEnabled = true
        webView.setBackgroundColor(Color.BLACK)
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                // Runs on every finished page load, including redirects, so the bar stays hidden
                // once the first page is done.
                progressBar.visibility = View.GONE
                super.onPageFinished(view, url)
            }
        }

        webView.webChromeClient = object : WebChromeClient() {
            override fun getDefaultVideoPoster(): Bitmap {
                val bitmap = super.getDefaultVideoPoster()
                // The superclass may return null, which the non-null Kotlin return type would
                // reject, so a blank 50x50 ARGB bitmap is returned instead.
                return bitmap ?: Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_8888)
            }

            override fun onHideCustomView() {
                // Reverses onShowCustomView: it drops the callback, puts the WebView back in the
                // container, restores the padding and calls setUiVisibility(true, true), where
                // showing passes (false, true).
                customViewCallback = null
                webViewContainer.removeAllViews()
                webViewContainer.addView(webView, layoutParams)
                setContentPadding(false)
                setUiVisibility(true, true)
                super.onHideCustomView()
            }

            override fun onShowCustomView(view: View, callback: WebChromeClient.CustomViewCallback) {
                // A fullscreen view that is still open is closed before the new one is taken, so
                // only one callback is ever kept.
                if (customViewCallback != null) {
                    customViewCallback!!.onCustomViewHidden()
                }
                setContentPadding(true)
                // The WebView is replaced in the container by the page's view, which then fills it
                // without padding.
                webViewContainer.removeAllViews()
                webViewContainer.addView(view, layoutParams)
                customViewCallback = callback

                setUiVisibility(false, true)

                super.onShowCustomView(view, callback)
            }
        }

        // Drops any earlier subscription before starting another.
        disposeSafely(mDisposable)

        // The Callable builds the final url through appendAnalyticsParams, and Schedulers.io() and
        // AndroidSchedulers.mainThread() are handed to the chain. The Consumer stores and loads
        // the result, and StackTraceConsumer.instance receives any error.
        mDisposable = d_2.b(object : Callable<String> {
            override fun call(): String {
                return appendAnalyticsParams(videoUrl)
            }
        })
                .b(Schedulers.io())
                .a(AndroidSchedulers.mainThread())
                .a(object : Consumer<String> {
                    override fun accept(url: String) {
                        // videoUrl is overwritten with the url that now carries any added
                        // analytics parameters.
                        videoUrl = url
                        webView.loadUrl(url)
                    }
                }, StackTraceConsumer.instance)
    }


    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Both branches clear and attach the menu and hide the items; only an article video gets
        // showItems, because shareLink needs its extURL and title.
        if (articleVideo != null) {
            // 101 - share, 113 - picture-in-picture
            val ids = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                intArrayOf(101, 113)
            } else {
                intArrayOf(101)
            }
            sidebarController.clear()
            sidebarController.attachMenu(menu)
            sidebarController.setItemsVisible(false)
            sidebarController.showItems(*ids)
        } else {
            sidebarController.clear()
            sidebarController.attachMenu(menu)
            sidebarController.setItemsVisible(false)
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        } else if (item.itemId == 101) {
            shareLink()
            return true
        } else if (item.itemId == 113 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val params = PictureInPictureParams.Builder().build()
            enterPictureInPictureMode(params)
        }

        return super.onOptionsItemSelected(item)
    }


    /**
     * Picture-in-picture uses the same pairing as fullscreen: no padding and a hidden toolbar
     * inside it, top padding and toolbar outside it.
     */
    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean, newConfig: Configuration) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)

        if (supportActionBar != null) {

            if (isInPictureInPictureMode) {
                setContentPadding(true)

                //hide the action bar
                supportActionBar!!.hide()

            } else {
                setContentPadding(false)

                //show the action bar
                supportActionBar!!.show()
            }
        }

        // Resumes the WebView in both cases, undoing a webView.onPause issued by onPause when the
        // mode changed.
        webView.onResume()
    }

    override fun onPause() {
        super.onPause()
        webView.onPause()
    }

    override fun onResume() {
        super.onResume()
        webView.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        logger.i("onDestroy")
        // The page is replaced with a blank one before destroy, and the subscription is disposed
        // so the Consumer cannot load into a destroyed WebView.
        webView.loadUrl("about:blank")
        webView.destroy()
        mDisposable?.dispose()
    }

    /**
     * true means no padding, for fullscreen or picture-in-picture; false restores the top padding.
     */
    private fun setContentPadding(isPaddingEnable: Boolean) {
        if (isPaddingEnable) {
            webViewContainer.setPadding(0, 0, 0, 0)
        } else {
            webViewContainer.setPadding(0, AppUtils.getContentTopPadding(this), 0, 0)
        }
    }

    private fun shareLink() {
        // Without an article video, a wait-for-loading toast is shown instead of sharing.
        if (articleVideo != null) {
            AppUtils.shareLink(this, articleVideo!!.extURL, articleVideo!!.title, getString(StringIds.share_link))
        } else {
            ToastHelper.showToast(this, getString(StringIds.wait_for_loading_data))
        }
    }

    override fun onBackPressed() {
        finish()
        super.onBackPressed()
    }

    /**
     * videoUrl is non-empty whenever this runs. Example: a url with the same authority as
     * newsTubeUrl gets location=mail_noadv plus android_id, advertising_id, device and manufacture
     * parameters from the application component's device params. A url with any other authority
     * comes back as Uri.parse then toString give it.
     */
    private fun appendAnalyticsParams(url: String?): String {
        val deviceParams = (applicationContext as MailNewsApplication).getComponent().getDeviceParams()
        var uri = Uri.parse(url)
        if (newsTubeUrl.authority == uri.authority) {
            val builder = uri.buildUpon()
                    .appendQueryParameter("location", "mail_noadv")
                    .appendQueryParameter("android_id", deviceParams.getAndroidId())
                    .appendQueryParameter("advertising_id", deviceParams.getAdvertisingId())
                    .appendQueryParameter("device", deviceParams.getDevice())
                    .appendQueryParameter("manufacture", deviceParams.getManufacturer())

            uri = builder.build()
        }

        val newUrl = uri.toString()
        logger.d("post invalidate url. Url = $newUrl")

        return newUrl
    }

    private fun disposeSafely(disposable: Disposable?) {
        // Skips null and already disposed subscriptions, so it can be called with no earlier
        // chain.
        if (disposable != null && !disposable.isDisposed) {
            disposable.dispose()
        }
    }

    /**
     * onCreate sets its own black status bar background on the coordinator layout.
     */
    override fun hasCustomStatusBar(): Boolean {
        return true
    }
}
