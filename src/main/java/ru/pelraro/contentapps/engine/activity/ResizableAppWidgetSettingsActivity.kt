/*
 * Configures a resizable news home-screen widget. The weather, rates and dark-mode check boxes and
 * the opacity seek bar each call applySettings, which stores the four values in fields and
 * rebuilds a live preview showing two hard-coded sample news items. The setup button calls
 * saveSettings. Its Callable writes those fields to preferences for widgetId and gives the widget
 * default rubrics when it has none saved, and its success Consumer refreshes the widget and
 * finishes with RESULT_OK. setupInProgress blocks a second save, and onDestroy detaches every
 * listener and disposes subscriptions.
 */
package ru.pelraro.contentapps.engine.activity

import android.app.Activity
import android.app.WallpaperManager
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.ListView
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.core.content.ContextCompat

import com.crashlytics.android.Crashlytics
import com.google.android.material.appbar.AppBarLayout

import generated.app.res.ids.DrawableIds
import generated.app.res.ids.LayoutIds
import generated.app.res.ids.ViewIds

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer

import java.util.Locale
import java.util.concurrent.Callable

import kotlin.math.roundToInt

import ru.pelraro.activity.SelectRubricsActivity
import ru.pelraro.mailnews.arch.DimenIds
import ru.pelraro.mailnews.arch.MailNewsApplication
import ru.pelraro.mailnews.arch.models.AppWidgetType
import ru.pelraro.mailnews.arch.models.Rubric
import ru.pelraro.mailnews.arch.models.RubricPageNews
import ru.pelraro.mailnews.arch.ui.appwidgets.AppWidgetRefresher
import ru.pelraro.mailnews.arch.ui.appwidgets.WidgetColors
import ru.pelraro.mailnews.arch.ui.appwidgets.WidgetLayoutChooser
import ru.pelraro.mailnews.arch.ui.appwidgets.WidgetLayouts
import ru.pelraro.mailnews.arch.utils.BitmapUtils

class ResizableAppWidgetSettingsActivity : ActionBarActivityBase(), SeekBar.OnSeekBarChangeListener, View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    /**
     * These four fields hold the settings the preview currently shows, and saveSettings writes
     * exactly these values to preferences.
     */
    private var weatherEnabled: Boolean = false
    private var ratesEnabled: Boolean = false
    private var darkMode: Boolean = false
    private var opacity: Float = 0.toFloat()
    private lateinit var weatherCheckBox: AppCompatCheckBox
    private lateinit var ratesCheckBox: AppCompatCheckBox
    private lateinit var darkCheckBox: AppCompatCheckBox
    private lateinit var opacitySeekBar: AppCompatSeekBar
    lateinit var subscriptions: io.reactivex.disposables.CompositeDisposable
    private lateinit var widgetRubrics: View
    /**
     * Widget being configured; it stays 0 when the launching intent has no extras at all.
     */
    private var widgetId: Int = 0
    /**
     * Set once saveSettings starts, so later taps on the setup button return early instead of
     * starting another save.
     */
    private var setupInProgress = false
    private lateinit var setupButton: AppCompatButton

    /**
     * Container the preview is inflated into; showPreview replaces its only child on every
     * settings change.
     */
    private lateinit var hostView: RelativeLayout
    private lateinit var widgetParams: RelativeLayout.LayoutParams

    override fun getContentLayoutId(): Int {
        return LayoutIds.resizable_appwidget_settings_activity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        subscriptions = io.reactivex.disposables.CompositeDisposable()
        val intent = intent
        val extras = intent.extras
        if (extras != null) {
            // With extras present but no id key, the default is
            // AppWidgetManager.INVALID_APPWIDGET_ID rather than 0.
            widgetId = extras.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID)
        }

        // Uses the wallpaper as the window background so the preview is seen against it; on N and
        // later a missing built-in drawable gives a null background.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            window.setBackgroundDrawable(WallpaperManager.getInstance(this).builtInDrawable?.current)
        } else {
            @Suppress("DEPRECATION")
            window.setBackgroundDrawable(WallpaperManager.getInstance(this).drawable)
        }

        val toolbar = toolbar
        val appbar = toolbar.layoutParams as AppBarLayout.LayoutParams
        appbar.scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS

        setupButton = findViewById<View>(ViewIds.resizable_app_widget_setup_btn) as AppCompatButton

        weatherCheckBox = findViewById<View>(ViewIds.resizable_app_widget_weather) as AppCompatCheckBox
        // Initial check states are set before the listeners are attached below, so they do not
        // trigger onCheckedChanged.
        weatherCheckBox.isChecked = true
        ratesCheckBox = findViewById<View>(ViewIds.resizable_app_widget_rates) as AppCompatCheckBox
        ratesCheckBox.isChecked = true
        darkCheckBox = findViewById<View>(ViewIds.resizable_app_widget_dark_mode) as AppCompatCheckBox
        darkCheckBox.isChecked = false

        opacitySeekBar = findViewById<View>(ViewIds.resizable_app_widget_opacity) as AppCompatSeekBar
        // The seek bar starts full, and its listener is attached only later, so this does not call
        // onProgressChanged.
        opacitySeekBar.progress = opacitySeekBar.max

        hostView = findViewById<View>(ViewIds.app_widget_preview_container) as RelativeLayout
        // One centered WRAP_CONTENT params object is reused for each preview view added to
        // hostView.
        widgetParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        widgetParams.addRule(RelativeLayout.CENTER_IN_PARENT)

        widgetRubrics = findViewById(ViewIds.resizable_app_widget_rubrics_title)
        widgetRubrics.setOnClickListener(this)

        ratesCheckBox.setOnCheckedChangeListener(this)
        weatherCheckBox.setOnCheckedChangeListener(this)
        darkCheckBox.setOnCheckedChangeListener(this)
        setupButton.setOnClickListener(this)
        opacitySeekBar.setOnSeekBarChangeListener(this)

        // Draws the first preview with the same defaults the controls were just given: weather and
        // rates on, dark off, opacity 100, which NewsAdapter treats as a percentage.
        applySettings(true, true, false, 100f)
    }

    /**
     * Clears each listener set in onCreate, and disposing the CompositeDisposable also disposes
     * the save chain added in saveSettings.
     */
    override fun onDestroy() {
        super.onDestroy()

        widgetRubrics.setOnClickListener(null)
        ratesCheckBox.setOnCheckedChangeListener(null)
        weatherCheckBox.setOnCheckedChangeListener(null)
        darkCheckBox.setOnCheckedChangeListener(null)
        opacitySeekBar.setOnSeekBarChangeListener(null)
        setupButton.setOnClickListener(null)

        subscriptions.dispose()
    }

    /**
     * Builds the preview list rows. darkMode and opacity are fixed per adapter, so showPreview
     * creates a new adapter for every settings change.
     */
    private inner class NewsAdapter(private val items: List<RubricPageNews>, private val darkMode: Boolean, private val opacity: Float) : BaseAdapter() {

        override fun getCount(): Int {
            return items.size
        }

        override fun getItem(position: Int): Any? {
            return null
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        /**
         * Reuses convertView when given, otherwise inflates the list item layout that
         * WidgetLayouts picks for the current dark mode; the row's ViewHolder is kept in the view
         * tag.
         */
        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
            var view = convertView

            if (view == null) {
                view = LayoutInflater.from(this@ResizableAppWidgetSettingsActivity).inflate(WidgetLayouts.listItemLayoutId(false, darkMode), parent, false)
            }

            // Alpha is the opacity percentage scaled to 0–255 and rounded, so 100 gives 255 and 40
            // gives 102. RGB is black in dark mode and white otherwise.
            view!!.setBackgroundColor(Color.argb((opacity * 255f / 100f).roundToInt(), if (darkMode) 0x000000 else 0xFF, if (darkMode) 0x000000 else 0xFF, if (darkMode) 0x000000 else 0xFF))

            // A freshly inflated view has no tag, so a ViewHolder is built once and stored back on
            // the view below.
            var vh = view.tag as ViewHolder?
            if (vh == null) {
                vh = ViewHolder.Factory.create(view)
            }

            vh.titleView!!.text = items[position].title

            // Fixed sample label: row 0 gets one time and every other row gets the other.
            val dateString = "18 октября ${if (position == 0) "10:25" else "11:30"}"
            vh.subtextView!!.text = String.format(Locale.ENGLISH, "%s, %s", dateString, items[position].source)

            val bitmap = loadImage(items[position].imageFull)
            vh.imageView!!.setImageBitmap(bitmap)

            view.tag = vh
            return view
        }

        /**
         * Returns null when images are disabled in preferences. Otherwise it loads the bitmap
         * within the list-item image dimensions, and any Throwable is printed and yields null.
         */
        private fun loadImage(url: String): Bitmap? {
            val prefs = (application as MailNewsApplication).component.preferencesService
            val loadImageThumbnails = prefs.isImagesEnabled()
            return if (loadImageThumbnails) {
                val maxWidth = resources.getDimension(DimenIds.appwidget_listitem_image_width).roundToInt()
                val maxHeight = resources.getDimension(DimenIds.appwidget_listitem_image_height).roundToInt()

                var bm: Bitmap? = null

                try {
                    bm = BitmapUtils.loadBitmap(this@ResizableAppWidgetSettingsActivity, url, maxWidth, maxHeight)
                } catch (ignored: Throwable) {
                    ignored.printStackTrace()
                }

                bm
            } else {
                null
            }
        }
    }

    /**
     * Every change passes through here, so the fields always match what the preview shows.
     */
    private fun applySettings(weather: Boolean, rates: Boolean, dark: Boolean, opacityValue: Float) {
        weatherEnabled = weather
        ratesEnabled = rates
        darkMode = dark
        opacity = opacityValue

        showPreview(weatherEnabled, ratesEnabled, darkMode, opacity)
    }

    /**
     * Re-inflates the whole widget layout that WidgetLayoutChooser selects for the dark, rates and
     * weather flags. hostView is passed to inflate only for layout params, then emptied so just
     * one preview remains.
     */
    private fun showPreview(weatherEnabled: Boolean, ratesEnabled: Boolean, darkMode: Boolean, opacity: Float) {
        val layoutKey = WidgetLayoutChooser(darkMode, ratesEnabled, weatherEnabled).getLayoutId()
        val mainView = LayoutInflater.from(this).inflate(layoutKey, hostView, false)
        hostView.removeAllViews()
        hostView.addView(mainView, widgetParams)

        val appwidgetHeaderView = mainView.findViewById<View>(ViewIds.resizable_appwidget_header)
        // Only some chosen layouts contain a header or a weather icon, so each is styled only when
        // found.
        if (appwidgetHeaderView != null) {
            // The header color comes from WidgetColors for the same dark mode and opacity used for
            // the list rows.
            appwidgetHeaderView.setBackgroundColor(WidgetColors.headerBackgroundColor(darkMode, opacity))
        }

        val weatherIconView = mainView.findViewById<ImageView>(ViewIds.resizable_app_widget_weather_icon)
        if (weatherIconView != null) {
            weatherIconView.setImageDrawable(ContextCompat.getDrawable(this, DrawableIds.appwidget1))
        }

        val newsList = mainView.findViewById<ListView>(ViewIds.resizable_app_widget_list)

        // Sample items shown in the widget preview
        val news = listOf(
                RubricPageNews.builder()
                        .date(1508340471L)
                        .imageFull("http://images.example/pthumb/46857a5f4ef902cbd47f636d4f6a4016/c/-x-/news/pic/78/8e/main31366224_80243efe9beb7dce7ef9ccc8a812cc1e.jpg")
                        .title("«Роскосмос» назвал разгерметизацию «Союза» случайной")
                        .source("N + 1")
                        .rubricsTitle("Наука")
                        .sourceUrl("https://nplus1.ru/")
                        .url("https://portal.example/society/31366224/?from=newsapp")
                        .textPreview("Пилотируемый космический корабль «Союз МС-02», на котором в апреле 2017 года вернулись с МКС трое членов экипажа, разгерметизировался незадолго до приземления.")
                        .main(0)
                        .rubricsId(1)
                        .id(1)
                        .priority(0)
                        .imageA("")
                        .imageB("")
                        .imageC("")
                        .imageD("")
                        .build(),
                RubricPageNews.builder()
                        .date(1508326345L)
                        .imageFull("http://images.example/pthumb/52528d1ce93c359503707b85b0407a1b/c/-x-/news/pic/ff/32/main31364458_866c643b96ed6f5076a877bed3e650fd.jpg")
                        .title("В Гидрометцентре рассказали, какая погода ожидает россиян")
                        .source("РИА Новости")
                        .rubricsTitle("Наука")
                        .sourceUrl("https://nplus1.ru/")
                        .url("https://portal.example/society/31366224/?from=newsapp")
                        .textPreview("Пилотируемый космический корабль «Союз МС-02», на котором в апреле 2017 года вернулись с МКС трое членов экипажа, разгерметизировался незадолго до приземления.")
                        .main(0)
                        .rubricsId(1)
                        .id(1)
                        .priority(0)
                        .imageA("")
                        .imageB("")
                        .imageC("")
                        .imageD("")
                        .build())
        // The new adapter captures the current darkMode and opacity for its rows.
        newsList.adapter = NewsAdapter(news, darkMode, opacity)
    }

    /**
     * Starts from the current values and replaces only the one for the button that changed. An
     * unknown id reapplies the settings unchanged, and opacity is always kept.
     */
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        var weather = weatherEnabled
        var rates = ratesEnabled
        var dark = darkMode

        if (buttonView.id == weatherCheckBox.id) {
            weather = isChecked
        } else if (buttonView.id == ratesCheckBox.id) {
            rates = isChecked
        } else if (buttonView.id == darkCheckBox.id) {
            dark = isChecked
        }

        applySettings(weather, rates, dark, opacity)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {

    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {

    }

    /**
     * Fires for user and programmatic changes alike. The progress becomes the opacity directly, so
     * progress 40 gives opacity 40f.
     */
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        applySettings(weatherEnabled, ratesEnabled, darkMode, progress.toFloat())
    }

    /**
     * The rubrics title opens SelectRubricsActivity in mode 1 for this widget; the setup button
     * saves only when no save has started yet.
     */
    override fun onClick(v: View) {
        if (v.id == widgetRubrics.id) {
            val intent = Intent(this, SelectRubricsActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .putExtra("mode", 1)
                    .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)
            startActivity(intent)
        } else if (v.id == setupButton.id) {
            if (setupInProgress) {
                return
            }

            saveSettings()
        }
    }

    private fun saveSettings() {
        // Set before any work is queued so that a quick second tap hits the early return in
        // onClick.
        setupInProgress = true
        val component = (this@ResizableAppWidgetSettingsActivity.application as MailNewsApplication).component

        // The Callable is passed to d_2.b, the result is chained with b(Schedulers.io()) and
        // a(AndroidSchedulers.mainThread()), and a(...) receives the success Consumer and
        // ErrorLogger.instance. The returned value is kept in subscriptions.
        subscriptions.add(io.reactivex.d_2.b(object : Callable<Boolean> {
            override fun call(): Boolean {
                return saveWidgetSettings()
            }

            // Writes the four current settings keyed by widgetId and then makes sure the widget
            // has rubrics. It always returns true, and failures reach ErrorLogger instead.
            private fun saveWidgetSettings(): Boolean {
                component.preferencesService.setAppWidgetOpacity(widgetId, opacity)
                component.preferencesService.setAppWidgetDarkMode(widgetId, darkMode)
                component.preferencesService.setAppWidgetRatesEnabled(widgetId, ratesEnabled)
                component.preferencesService.setAppWidgetWeatherEnabled(widgetId, weatherEnabled)

                val savedRubrics = ArrayList(component.databaseService.getAppWidgetRubrics(widgetId))
                // Default rubrics are written only when none are stored for this widget, so
                // rubrics chosen earlier are never overwritten.
                if (savedRubrics.isEmpty()) {
                    // Sets a Crashlytics key naming this activity, so a crash report from the
                    // parent-rubric query below carries it.
                    Crashlytics.setString("MOBSAN-3360_getParentRubric", "ResizableAppWidgetSettingsActivity")
                    var parentRubrics = component.databaseService.parentRubrics

                    // Default to all parent rubrics except the feed, video and gallery
                    for (rubric in parentRubrics) {
                        // The default set is every parent rubric except MY_FEED, VIDEO and
                        // GALLERY, each copied with visibility set to true.
                        if (Rubric.MY_FEED.id != rubric.id && Rubric.VIDEO.id != rubric.id && Rubric.GALLERY.id != rubric.id) {
                            savedRubrics.add(Rubric.changeVisibility(rubric, true))
                        }
                    }
                    component.databaseService.saveAppWidgetRubrics(savedRubrics, widgetId)
                }

                return true
            }
        }).b(io.reactivex.schedulers.Schedulers.io()).a(AndroidSchedulers.mainThread()).a(Consumer<Boolean> {
            // Redraws the BIG widget and its list with the saved settings before the activity
            // closes.
            AppWidgetRefresher(this@ResizableAppWidgetSettingsActivity, AppWidgetType.BIG, widgetId).refresh()
            AppWidgetRefresher(this@ResizableAppWidgetSettingsActivity, AppWidgetType.BIG, widgetId).refreshList()

            val intent = Intent()
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)
            // Returning RESULT_OK with EXTRA_APPWIDGET_ID is the app widget configuration result
            // that lets the launcher place the widget.
            setResult(Activity.RESULT_OK, intent)
            finish()
        }, ErrorLogger.instance))
    }

    /**
     * Caches a row's three child views so getView finds them by id only once per inflated row.
     */
    private class ViewHolder {
        var titleView: TextView? = null
        var subtextView: TextView? = null
        var imageView: ImageView? = null

        companion object Factory {
            /**
             * Fields are filled straight from findViewById, so any id absent from the row layout
             * leaves its field null.
             */
            fun create(convertView: View): ViewHolder {
                val res = ViewHolder()

                res.titleView = convertView.findViewById(ViewIds.app_widget_list_item_text)
                res.subtextView = convertView.findViewById(ViewIds.app_widget_list_item_subtext)
                res.imageView = convertView.findViewById(ViewIds.app_widget_list_item_image)

                return res
            }
        }
    }
}
