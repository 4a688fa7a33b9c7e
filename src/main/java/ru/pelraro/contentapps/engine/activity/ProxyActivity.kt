/*
 * Receives a launch, either from a link whose host is on the news domain or from a widget, and
 * forwards it to the matching screen before finishing itself. onCreate first lets the activity
 * show over the lock screen and clears the keyguard, and only then calls proceed. proceed either
 * asks the API to turn the link into an object id and type, or opens the widget's article
 * directly. resolve maps that type to an article screen or a web view stacked above a
 * MainBlocksActivity intent, or opens MainBlocksActivity for a rubric or the main page. Pending
 * lookups live in one CompositeDisposable that onDestroy disposes.
 */
package ru.pelraro.contentapps.engine.activity

import android.app.KeyguardManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.TaskStackBuilder
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.Locale
import java.util.Objects
import java.util.concurrent.Callable
import ru.pelraro.contentapps.engine.sidebar.SideBarItem
import ru.pelraro.mailnews.arch.MailNewsApplication
import ru.pelraro.mailnews.arch.database.DatabaseService
import ru.pelraro.mailnews.arch.deprecated.SupportActivityDelegate
import ru.pelraro.mailnews.arch.models.ArticleFace
import ru.pelraro.mailnews.arch.models.ArticleType
import ru.pelraro.mailnews.arch.network.models.GetObjectIdByUrlResponseWrapper
import ru.pelraro.mailnews.arch.utils.Constants.UrlType
import ru.pelraro.util.log.Log
import ru.pelraro.util.log.LogTag

/**
 * Распаковываем переданный урл и запускаем соответственную активити
 */
@LogTag(logTag = "ProxyActivity")
class ProxyActivity : AppCompatActivity() {

    companion object {
        /**
         * Shared logger for every instance, tagged by the class.
         */
        private val LOG: Log =
            Log.getLog(ProxyActivity::class.java)
    }

    /**
     * Holds the API lookup and the rubric query so onDestroy can dispose them, and their callbacks
     * do not run after the activity is gone.
     */
    private val subscriptions = io.reactivex.disposables.CompositeDisposable()

    /**
     * Builds a launcher for one article whose back stack holds the given intent below it. Every
     * caller passes the MainBlocksActivity intent created in proceed and keeps the default flags.
     */
    private fun buildIntent(id: Long,
                            type: ArticleType,
                            intent: Intent,
                            finishActivity: Boolean = false,
                            parentContext: Boolean = true):
            SupportActivityDelegate.Builder {
        val builder =
            SupportActivityDelegate.Builder(
                this,
                ArticleFace.valueOf(
                    id,
                    type
                )
            )
        builder.setFinishActivity(finishActivity)
        builder.setParentContext(parentContext)
        // The passed intent becomes the only entry under the article, so leaving the article
        // returns to that screen rather than to whatever launched the link.
        builder.setTaskStackBuilder(
            TaskStackBuilder
                .create(this)
                .addNextIntent(intent)
        )
        return builder
    }

    private fun proceed() {
        val fromString =
            intent?.getStringExtra(
                "ru.pelraro.contentapps.engine.activity.ArticleBase_EXTRA_FROM"
            )
        val action =
            intent?.action ?: ""
        LOG.d("from: $fromString")
        // The extra must hold an exact enum constant name, because valueOf throws on any other
        // non-empty text. Null or empty gives null, and then only the link branch can act.
        val through =
            if (!fromString.isNullOrEmpty())
                SupportActivityDelegate.Through.valueOf(
                    fromString
                )
            else null
        val uri = intent.data
        if (uri != null) {
            // A missing host or a host outside the news domain falls through to the finish at the
            // end, so nothing is opened.
            uri.host?.let { host ->
                if (isNewsHost(host)) {
                    uri.toString().let {
                        if (it.isEmpty()) {
                            finish()
                            return
                        }
                        LOG.d("url data = $it")
                        // The cleaned URL is what the lookup receives, while getIntent().data
                        // keeps the raw link for the web view fallback.
                        val url =
                            validateUrl(it)
                        val blocksIntent = Intent(
                            this@ProxyActivity,
                            MainBlocksActivity::class.java
                        )
                        blocksIntent.addFlags(
                            Intent.FLAG_ACTIVITY_NEW_TASK
                        )
                        // Copies the incoming extras so whichever screen is finally opened still
                        // sees them.
                        blocksIntent.putExtras(intent)
                        val applcation =
                            application as MailNewsApplication
                        val component =
                            applcation.getComponent()
                        // Only this path returns without finishing, because the activity must stay
                        // alive until resolve or the error handler calls finish.
                        subscriptions.add(
                            component.getApi()
                                .getObjectIdByUrl(url)
                                .b(
                                    io.reactivex.schedulers.Schedulers.io()
                                )
                                .a(io.reactivex.schedulers.Schedulers.io())
                                .a(
                                    {
                                        resolve(
                                            it,
                                            blocksIntent
                                        )
                                    },
                                    {
                                        // Any lookup error ends the activity without opening a
                                        // screen.
                                        it.printStackTrace()
                                        finish()
                                    }
                                )
                        )
                        // Skips the finish below, which would otherwise close the activity before
                        // the lookup answers.
                        return
                    }
                }
            }
        } else if (SupportActivityDelegate.Through.WIDGET ==
            through) {
            // Reached only when there is no data URI. A missing bundle, or any other action than
            // the widget's run action, leads straight to finish.
            intent?.getBundleExtra(
                "ru.pelraro.mailnews.article.ID"
            )?.let {
                val face =
                    ArticleFace.valueOf(
                        it
                    )
                try {
                    if ("ru.pelraro.widget.ACTION_RUN_ARTICLE" ==
                        action) {
                        val builder =
                            SupportActivityDelegate.Builder(
                                this@ProxyActivity,
                                face
                            )
                        builder.setFinishActivity(false)
                        builder.setParentContext(true)
                        builder.start()
                    }
                } catch (th: Throwable) {
                    th.printStackTrace()
                }
            }
        }
        finish()
    }

    /**
     * A missing id becomes -1, which forces EXTERNAL, so an unknown link opens in the web view.
     * For example, an id of 42 with a video type opens a VIDEO article over the main blocks
     * screen.
     */
    private fun resolve(wrapper: GetObjectIdByUrlResponseWrapper,
                        intent: Intent) {
        val id =
            wrapper.id
            ?: -1L
        val type =
            if (id < 0)
                UrlType.EXTERNAL
            else
                UrlType.fromString(
                    wrapper.type
                )
        when (type) {
            UrlType.NEWS_ID -> {
                buildIntent(
                    id,
                    ArticleType.TEXT,
                    intent
                ).start()
                finish()
            }

            in arrayOf(
                UrlType.GALLERY_ID,
                UrlType.INFOGRAPHICS_ID
            ) -> {
                buildIntent(
                    id,
                    ArticleType.PHOTO,
                    intent
                ).start()
                finish()
            }

            UrlType.VIDEO_ID -> {
                buildIntent(
                    id,
                    ArticleType.VIDEO,
                    intent
                ).start()
                finish()
            }

            UrlType.RUBRIC_ID -> startRubric(id)
            UrlType.MAIN_PAGE -> startMainPage()
            else -> startExternalLink(intent)
        }
    }

    /**
     * The parameter is the MainBlocksActivity intent, so the web view opens on top of it.
     * getIntent().data is never null here, since this path starts only when proceed found a data
     * URI.
     */
    private fun startExternalLink(intent: Intent) {
        val articleActivity =
            Intent(
                this,
                StandAloneWebViewActivity::class.java
            )
        articleActivity.putExtra(
            "ru.pelraro.malinews.extra.PARAM",
            Objects.requireNonNull(
                getIntent().data
            ).toString()
        )
        // The web view gets the raw link and a zero id, because no object id was resolved.
        articleActivity.putExtra("ru.pelraro.mailnews.extra.ID", 0L)
        TaskStackBuilder
            .create(this)
            .addNextIntent(intent)
            .addNextIntent(articleActivity)
            .startActivities()
        finish()
    }

    private fun startMainPage() {
        val intent = Intent(
            this,
            MainBlocksActivity::class.java
        )
        intent.addFlags(
            Intent.FLAG_ACTIVITY_NEW_TASK
        )
        // Forwards the original extras and then overwrites the source extra, so the target sees
        // this launch as coming from the URL scheme.
        intent.putExtras(getIntent())
        intent.putExtra(
            "ru.pelraro.mailnews.extra.FROM",
            SupportActivityDelegate.Through.URL_SCHEMA.name
        )
        startActivity(intent)
        finish()
    }

    /**
     * Looks up the rubric off the main thread, then opens MainBlocksActivity with it. RubricMapper
     * falls back to Rubric.MAIN_PAGE, so an unknown id still opens a screen.
     */
    private fun startRubric(id: Long) {
        val blocksIntent = Intent(
            this@ProxyActivity,
            MainBlocksActivity::class.java
        )
        blocksIntent.addFlags(
            Intent.FLAG_ACTIVITY_NEW_TASK
        )
        blocksIntent.putExtras(getIntent())
        blocksIntent.putExtra(
            "ru.pelraro.mailnews.extra.FROM",
            SupportActivityDelegate.Through.URL_SCHEMA.name
        )
        subscriptions.add(
            io.reactivex.d_2.b(
                Callable<DatabaseService> {
                    (getApplication() as MailNewsApplication)
                        .getComponent().getDatabaseService()
                }
            )
                .b(RubricMapper(id))
                .b(io.reactivex.schedulers.Schedulers.io())
                .a(AndroidSchedulers.mainThread())
                .a(
                    { rubric ->
                        val sideBarItem =
                            SideBarItem(rubric, 0, true)
                        blocksIntent.putExtra(
                            "ru.pelraro.malinews.extra.PARAM",
                            sideBarItem
                        )
                        startActivity(blocksIntent)
                        finish()
                    },
                    {
                        it.printStackTrace()
                        finish()
                    }
                )
        )
    }

    /**
     * Matching is case-insensitive and requires a dot before the suffix. "M.News.Example" is
     * accepted, while "fakenews.example" is rejected.
     */
    private fun isNewsHost(host: String): Boolean {
        val name = host.lowercase(Locale.US)
        return name == "news.example" ||
            name.endsWith(".news.example")
    }

    // Strips the app scheme and query, adds a missing protocol and a trailing slash
    private fun validateUrl(url: String): String {
        var result =
            if (url.startsWith("examplenewsapp://"))
                url.substring(17)
            else url
        // This checks "contains", not "starts with", so a protocol anywhere in the text counts as
        // present.
        if (result.contains("http://") ==
            false &&
            result.contains("https://") ==
            false) {
            result =
                String.format(
                    Locale.US, "http://%s",
                    result
                )
        }
        if (result.contains("?"))
            result = result.substring(
                0, result.indexOf("?")
            )
        // Paths ending in "html" keep their form and get no slash.
        if (result.endsWith("/") == false &&
            result.endsWith("html") == false)
            result += "/"
        return result
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LOG.d("onCreate")
        // setShowWhenLocked exists only from API 27, so API 26 uses the window flag here and still
        // uses requestDismissKeyguard below.
        if (Build.VERSION.SDK_INT >=
            Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true)
        }
        else {
            window.addFlags(
                WindowManager
                    .LayoutParams
                    .FLAG_SHOW_WHEN_LOCKED
            )
        }
        val keyguardManager =
            getSystemService(
                Context.KEYGUARD_SERVICE
            ) as KeyguardManager
        // From API 26 a locked device shows the dismiss prompt, and proceed runs only when the
        // user unlocks. If the dismiss is cancelled or fails, nothing is forwarded and the
        // activity is not finished.
        if (Build.VERSION.SDK_INT >= 26) {
            if (keyguardManager.isKeyguardLocked) {
                keyguardManager
                    .requestDismissKeyguard(
                        this@ProxyActivity,
                        object :
                            KeyguardManager
                            .KeyguardDismissCallback() {
                            public override fun onDismissCancelled() {
                                super.onDismissCancelled()
                            }

                            public override fun onDismissError() {
                                super.onDismissError()
                            }

                            public override fun onDismissSucceeded() {
                                super.onDismissSucceeded()
                                proceed()
                            }
                        }
                    )
            }
            else {
                proceed()
            }
        }
        else {
            // Below API 26 the window flag dismisses the keyguard, and routing starts at once.
            window.addFlags(
                WindowManager.LayoutParams
                    .FLAG_DISMISS_KEYGUARD
            )
            proceed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing cancels any lookup still in flight, so its callbacks never start a screen from
        // a destroyed activity.
        subscriptions.dispose()
    }
}
