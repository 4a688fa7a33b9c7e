/*
 * Drives the configuration screen of a home-screen app widget: the user toggles weather and dark
 * mode, drags an opacity bar, picks an auto-switch interval and opens rubric selection, while a
 * live preview is redrawn on every change. onCreate reads the widget id, sets the defaults, then
 * wires the listeners. Every checkbox and seek bar callback goes through applySettings, which
 * stores the fields and calls renderPreview. The setup button runs saveSettings, which writes the
 * fields under the widget id and seeds default rubrics if none exist. On success it refreshes the
 * widget, returns RESULT_OK with the id and finishes.
 */
package ru.pelraro.contentapps.engine.activity

import android.annotation.SuppressLint
import android.app.WallpaperManager
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.ContextMenu
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.appcompat.widget.AppCompatTextView

import com.crashlytics.android.Crashlytics
import com.google.android.material.appbar.AppBarLayout

import generated.app.resource.ids.DimenIds
import generated.app.resource.ids.DrawableIds
import generated.app.resource.ids.LayoutIds
import generated.app.resource.ids.MessageReceiver
import generated.app.resource.ids.StringIds
import generated.app.resource.ids.ViewIds

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.m

import java.util.concurrent.Callable

import kotlin.math.roundToInt

import ru.pelraro.activity.SelectRubricsActivity
import ru.pelraro.mailnews.arch.MailNewsApplication
import ru.pelraro.mailnews.arch.models.AppWidgetType
import ru.pelraro.mailnews.arch.models.Rubric
import ru.pelraro.mailnews.arch.ui.appwidgets.AppWidgetRefresher
import ru.pelraro.mailnews.arch.ui.appwidgets.WidgetColors
import ru.pelraro.mailnews.arch.utils.BitmapUtils

/**
 * The activity itself is the listener for checkboxes, the seek bar and clicks, so each callback
 * dispatches on the id of the view that fired.
 */
class AppWidgetSettingsActivity : ActionBarActivityBase(), CompoundButton.OnCheckedChangeListener,
        SeekBar.OnSeekBarChangeListener, View.OnClickListener {

    companion object

    /**
     * Stays 0 when the launching intent has no extras; with extras it falls back to
     * INVALID_APPWIDGET_ID if the key is absent.
     */
    private var appWidgetId = 0
    /**
     * Only applySettings writes these three; saveSettings persists whatever they hold when the
     * button is pressed.
     */
    private var showWeather = false
    private var darkMode = false
    private var opacity = 0f
    /**
     * Holds an entry of the timer value array, not its position in the array.
     */
    private var autoSwitchValue = 0

    /**
     * Set when a save starts so further taps on the setup button are ignored.
     */
    private var saving = false

    private lateinit var weatherCheckBox: AppCompatCheckBox
    private lateinit var darkCheckBox: AppCompatCheckBox
    private lateinit var opacitySeekBar: AppCompatSeekBar

    private lateinit var setupBtn: AppCompatButton
    private lateinit var autoSwitchSub: AppCompatTextView

    private lateinit var widgetRubrics: View
    private lateinit var autoSwitchContainer: View
    private lateinit var hostView: RelativeLayout
    /**
     * Built once and reused each time renderPreview re-adds the preview, which keeps it full width
     * at a fixed height and centred.
     */
    private lateinit var widgetParams: RelativeLayout.LayoutParams

    lateinit var subscriptions: io.reactivex.disposables.CompositeDisposable


    override fun getContentLayoutId(): Int {
        return LayoutIds.appwidget_settings_activity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must exist before any save can add its chain to it, and before onDestroy disposes it.
        subscriptions = io.reactivex.disposables.CompositeDisposable()

        saving = false
        val extras = intent.extras
        if (extras != null) {
            appWidgetId = extras.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID)
        }

        // From API 24 the background is the system's built-in wallpaper; on older versions it is
        // the current wallpaper.
        if (Build.VERSION.SDK_INT >= 24) {
            val wallpaperManager = WallpaperManager.getInstance(this)
            val wallpaperDrawable = wallpaperManager.builtInDrawable
            @SuppressLint("MissingPermission")
            window.setBackgroundDrawable(wallpaperDrawable?.current);
        } else {
            @SuppressLint("MissingPermission")
            val wallpaperManager = WallpaperManager.getInstance(this)
            window.setBackgroundDrawable(wallpaperManager.drawable);
        }

        // The cast assumes the toolbar sits inside an AppBarLayout; ENTER_ALWAYS brings it back as
        // soon as the content scrolls down.
        toolbar.getLayoutParams().let {
            val params = it as AppBarLayout.LayoutParams
            params.scrollFlags = (AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS)

        }

        // The defaults below are set before the listeners are attached, so setting isChecked or
        // progress here fires no callback.
        setupBtn = findViewById(ViewIds.resizable_app_widget_setup_btn)
        weatherCheckBox = findViewById(ViewIds.resizable_app_widget_weather)
        weatherCheckBox.isChecked = true

        autoSwitchContainer = findViewById(ViewIds.appwidget_auto_switch_container)
        autoSwitchSub = findViewById(ViewIds.app_widget_auto_switch_value)
        // If 5 is not in the timer value array, getTimerLabel shows the first label instead.
        autoSwitchValue = 5
        autoSwitchSub.text = getTimerLabel(autoSwitchValue)
        darkCheckBox = findViewById(ViewIds.resizable_app_widget_dark_mode)
        darkCheckBox.isChecked = false
        opacitySeekBar = findViewById(ViewIds.resizable_app_widget_opacity)
        opacitySeekBar.progress = opacitySeekBar.max
        hostView = findViewById(ViewIds.app_widget_preview_container)
        widgetParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, resources.getDimension(DimenIds.example_app_widget_height).roundToInt())
        widgetParams.addRule(RelativeLayout.CENTER_IN_PARENT)

        widgetRubrics = findViewById(ViewIds.resizable_app_widget_rubrics_title)
        widgetRubrics.setOnClickListener(this)
        autoSwitchContainer.setOnClickListener(this)
        // Registering lets openContextMenu in onClick show the menu that onCreateContextMenu
        // builds for this view.
        registerForContextMenu(autoSwitchContainer)
        weatherCheckBox.setOnCheckedChangeListener(this)
        darkCheckBox.setOnCheckedChangeListener(this)
        setupBtn.setOnClickListener(this)
        opacitySeekBar.setOnSeekBarChangeListener(this)

        // Weather on, light mode, opacity 100 (fully opaque); this call draws the first preview.
        applySettings(true, false, 100f)
    }

    /**
     * Disposing the subscriptions stops a pending save's consumer from calling refresh, setResult
     * or finish after destroy.
     */
    override fun onDestroy() {
        super.onDestroy()
        widgetRubrics.setOnClickListener(null)
        autoSwitchContainer.setOnClickListener(null)
        weatherCheckBox.setOnCheckedChangeListener(null)
        darkCheckBox.setOnCheckedChangeListener(null)
        opacitySeekBar.setOnSeekBarChangeListener(null)
        setupBtn.setOnClickListener(null)
        subscriptions.dispose()
    }

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // Both start from the current values, so only the toggled checkbox changes; an unknown id
        // still re-renders with the state unchanged.
        var newShowWeather = showWeather

        var newDarkMode = darkMode

        when (buttonView.id) {
            weatherCheckBox.id -> {
                newShowWeather = isChecked
            }
            darkCheckBox.id -> {
                newDarkMode = isChecked
            }
        }
        applySettings(newShowWeather, newDarkMode, opacity)
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Opens rubric selection for this widget id with mode extra 1; CLEAR_TOP reuses an
            // existing instance in the task.
            widgetRubrics.id -> startActivity(Intent(this, SelectRubricsActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .putExtra("mode", 1)
                    .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
            )
            // Ignores taps while a save is already running.
            setupBtn.id -> if (saving) return else saveSettings()
            autoSwitchContainer.id -> openContextMenu(autoSwitchContainer)
        }
    }

    override fun onContextItemSelected(item: MenuItem): Boolean {
        // The item id is the array index given in onCreateContextMenu, so it picks the matching
        // entry from the parallel value and label arrays; for example, item id 2 takes value [2]
        // and label [2].
        val position = item.itemId
        val value = resources.getIntArray(MessageReceiver.widget_flipper_timer_val)[position]

        autoSwitchSub.text = resources.getStringArray(MessageReceiver.widget_flipper_timer)[position]

        autoSwitchValue = value
        return true
    }

    override fun onCreateContextMenu(menu: ContextMenu, v: View, menuInfo: ContextMenu.ContextMenuInfo?) {
        super.onCreateContextMenu(menu, v, menuInfo)

        when (v.id) {
            autoSwitchContainer.id -> {
                resources.getStringArray(MessageReceiver.widget_flipper_timer).forEachIndexed { index, item ->
                    menu.add(0, index, index, item)
                }
            }
        }
    }

    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        // The progress is used directly as the opacity percentage, and each change, including one
        // set in code, redraws the preview.
        applySettings(showWeather, darkMode, progress.toFloat())

    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {}

    override fun onStopTrackingTouch(seekBar: SeekBar) {}

    private fun saveSettings() {
        // The Callable does the blocking preference and database writes; the chain is given
        // Schedulers.io() and AndroidSchedulers.mainThread() and is kept in subscriptions.
        saving = true
        val appComponent = (application as MailNewsApplication).component
        val sharedPreferencesService = appComponent.preferencesService

        val databaseService = appComponent.databaseService

        subscriptions.add(m.a(Callable {
            sharedPreferencesService.setAppWidgetOpacity(appWidgetId, opacity)
            sharedPreferencesService.setAppWidgetDarkMode(appWidgetId, darkMode)
            sharedPreferencesService.setAppWidgetWeatherEnabled(appWidgetId, showWeather)
            sharedPreferencesService.setAutoSwitchValue(appWidgetId, autoSwitchValue)
            // Copied into a mutable list so defaults can be appended when it is empty.
            val rubrics = ArrayList<Rubric>(databaseService.getAppWidgetRubrics(appWidgetId))
            // A widget that already has rubrics keeps them unchanged.
            if(rubrics.isEmpty()) {
                Crashlytics.setString("MOBSAN-3360_getParentRubric", "AppWidgetSettingsActivity");
                // no rubrics saved for this widget yet: show every parent rubric except My Feed, Video and Gallery
                databaseService.parentRubrics.forEach { rubric ->
                    if (Rubric.MY_FEED.id != rubric.id && Rubric.VIDEO.id != rubric.id && Rubric.GALLERY.id != rubric.id) {
                        // Each seeded rubric is forced visible.
                        val changedRubric = Rubric.changeVisibility(rubric, true)
                        rubrics.add(changedRubric)
                    }
                }

                // Deleting first replaces any rows stored under this id with the seeded list.
                databaseService.deleteAppWidgetRubrics(appWidgetId)
                databaseService.saveAppWidgetRubrics(rubrics, appWidgetId)
            }
            return@Callable true
        }).b(io.reactivex.schedulers.Schedulers.io())
                .a(AndroidSchedulers.mainThread())
                .a(Consumer<Boolean> {
                    // Redraws the SMALL widget for this id, then returns the id with RESULT_OK,
                    // which the widget host expects from a configuration activity before it keeps
                    // the widget.
                    AppWidgetRefresher(this, AppWidgetType.SMALL, appWidgetId).refresh()
                    AppWidgetRefresher(this, AppWidgetType.SMALL, appWidgetId).update()
                    val resultValue = Intent()

                    resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
                    setResult(android.app.Activity.RESULT_OK, resultValue);
                    finish()
                }, Consumer<Throwable> {
            // On failure the stack trace is printed and the activity stays open.
            it.printStackTrace()
        }))
    }

    private fun applySettings(newShowWeather: Boolean, newDarkMode: Boolean, newOpacity: Float) {
        // The one place the three fields change, so the stored state and the preview stay in step.
        showWeather = newShowWeather
        darkMode = newDarkMode
        opacity = newOpacity

        renderPreview(showWeather, darkMode, opacity)
    }

    private fun renderPreview(showWeather: Boolean, darkMode: Boolean, opacity: Float) {
        // Rebuilds the whole preview from scratch on every call rather than updating the existing
        // views.
        val widgetLayout = LayoutIds.widget_layout_1x4
        val listItemLayout = if (darkMode) LayoutIds.widget_item_dark else LayoutIds.widget_item

        val widgetView = LayoutInflater.from(this).inflate(widgetLayout, hostView, false)
        val newsContainer = widgetView.findViewById<ViewGroup>(ViewIds.flipper_place)
        // With attachToRoot true, inflate returns newsContainer, so widgetItem is the container;
        // the later lookups still find the item's views inside it.
        val widgetItem = LayoutInflater.from(this).inflate(listItemLayout, newsContainer, true)

        // Clearing first stops previews from piling up, since each call inflates a new one.
        hostView.removeAllViews()
        hostView.addView(widgetView, widgetParams)

        widgetView.findViewById<View>(ViewIds.button_block).setBackgroundColor(
                WidgetColors.backgroundColor(darkMode, opacity))
        // The weather block is tinted when shown and removed from the layout (GONE) when hidden.
        if (showWeather) {
            widgetView.findViewById<View>(ViewIds.app_widget_weather_block_container).setBackgroundColor(
                    WidgetColors.backgroundColor(darkMode, opacity))
        } else {
            widgetView.findViewById<View>(ViewIds.app_widget_weather_block_container).visibility = View.GONE
        }

        // Alpha turns a 0–100 percentage into 0–255: 100 gives 255, and 50 gives 127.5, which
        // rounds to 128. The colour is black in dark mode and white otherwise.
        val backgroundColor = Color.argb((opacity * 255 / 100).roundToInt(),
                if (darkMode) 0 else 255,
                if (darkMode) 0 else 255,
                if (darkMode) 0 else 255)
        widgetItem.setBackgroundColor(backgroundColor)

        // The preview always shows this fixed headline.
        widgetItem.findViewById<TextView>(ViewIds.news_text).text =
                "«Роскосмос» назвал произошедшую весной разгерметизацию «Союза» случайной и маловероятной"

        val sharedPreferencesService = (application as MailNewsApplication).component.preferencesService
        // A fixed sample image is shown only when images are enabled in preferences, sized to the
        // list-item image dimensions.
        if (sharedPreferencesService.isImagesEnabled) {
            val image = "http://thumbs.example/pthumb/46857a5f4ef902cbd47f636d4f6a4016/c/-x-/news/pic/78/8e/main31366224_80243efe9beb7dce7ef9ccc8a812cc1e.jpg"

            val bmp = BitmapUtils.loadBitmap(this, image,
                    resources.getDimension(DimenIds.appwidget_listitem_image_width).roundToInt(),
                    resources.getDimension(DimenIds.appwidget_listitem_image_height).roundToInt())
            widgetItem.findViewById<ImageView>(ViewIds.news_icon).setImageBitmap(bmp)
        }
        // The weather icon and text are fixed resources, whatever the settings.
        widgetView.findViewById<ImageView>(ViewIds.weather_icon).setImageResource(DrawableIds.appwidget1)

        widgetView.findViewById<TextView>(ViewIds.weather_text).text = getString(StringIds.weather_plus)

    }

    /**
     * Возвращает локализованную метку значения таймера
     */
    private fun getTimerLabel(timerValue: Int): String {
        // The value and label arrays are parallel: the position of a value gives its label.
        val intValues = resources.getIntArray(MessageReceiver.widget_flipper_timer_val)
        val labels = resources.getStringArray(MessageReceiver.widget_flipper_timer)
        var index = 0
        for (i in intValues.indices) {
            if (intValues[i] == timerValue) {
                index = i
                break
            }
        }
        // If no value matches, index stays 0 and the first label is returned.
        return labels[index]
    }

}
