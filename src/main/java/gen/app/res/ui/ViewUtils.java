package gen.app.res.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.ColorFilter;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.widget.TextView;

import ru.pelraro.mailnews.R;
import ru.pelraro.mailnews.arch.MailNewsApplication;
import ru.pelraro.mailnews.arch.deprecated.DisplaySettings;
import ru.pelraro.mailnews.arch.settings.SharedPreferencesService;
import ru.pelraro.mailnews.arch.utils.ThemeColors;

/**
 * The engine screens' day and night themes, chosen by the night mode setting.
 */
public final class ViewUtils {

    private ViewUtils() {
    }

    /**
     * The user answered the survey offer: it is not offered again, and when taken (not cancelled)
     * its page opens in an app that views it. Without a survey page nothing opens.
     */
    public static void onSurveyResult(Activity activity, ru.pelraro.mailnews.arch.session.SurveyConfig config, boolean cancel) {
        config.setAnswered(true);
        if (cancel || android.text.TextUtils.isEmpty(config.getUrl())) return;
        try {
            activity.startActivity(new android.content.Intent(android.content.Intent.ACTION_VIEW,
                    android.net.Uri.parse(config.getUrl())));
        } catch (android.content.ActivityNotFoundException e) {
            android.util.Log.w("ViewUtils", "no app for the survey", e);
        }
    }

    public static boolean isDarkTheme(SharedPreferencesService preferences) {
        return preferences.isNightMode();
    }

    /**
     * Must run before the activity inflates any view.
     */
    public static void applyTheme(Activity activity) {
        SharedPreferencesService preferences = ((MailNewsApplication) activity.getApplicationContext()).getComponent().getPreferencesService();
        activity.setTheme(isDarkTheme(preferences) ? R.style.MailNews_Activity_ActionBar_Night : R.style.MailNews_Activity_ActionBar);
    }

    /**
     * Saves both night-mode switches and asks the open settings screens to recreate themselves,
     * so they come back in the theme the switches now pick.
     */
    public static void applyNightMode(Activity activity, boolean autoNightMode, boolean nightMode) {
        SharedPreferencesService preferences = ((MailNewsApplication) activity.getApplicationContext()).getComponent().getPreferencesService();
        preferences.setAutoNightMode(autoNightMode);
        preferences.setNightMode(nightMode);
        LocalBroadcastManager.getInstance(activity).sendBroadcast(new android.content.Intent("ru.pelraro.mailnews.actions.RECREATE"));
    }

    /**
     * The action of the what's-new dialog's button (SideBarActivity) beyond closing the dialog:
     * none.
     */
    public static Runnable getSuggestCallbacks(DisplaySettings preferences) {
        return null;
    }

    /** Theme index: 0 day, 1 night. */
    public static int getThemeIndex(SharedPreferencesService preferences) {
        return preferences != null && preferences.isNightMode() ? 1 : 0;
    }

    private static int getThemeIndex(Context context) {
        return getThemeIndex(((MailNewsApplication) context.getApplicationContext()).getComponent().getPreferencesService());
    }

    // Row colours by theme index (day, night); the dimmed ones are for read rows.
    private static final int[] TITLE = {0xFF333333, 0xFFE0E0E0};
    private static final int[] TITLE_DIM = {0xFF999999, 0xFF808080};
    private static final int[] TEXT = {0xFF333333, 0xFFCCCCCC};
    private static final int[] TEXT_DIM = {0xFF999999, 0xFF808080};
    private static final int[] SUB_TEXT = {0xFF888888, 0xFF8C8C8C};
    private static final int[] SUB_TEXT_DIM = {0xFFB0B0B0, 0xFF5C5C5C};
    private static final int[] BACKGROUND = {0xFFFFFFFF, 0xFF202020};
    private static final int[] AD_BACKGROUND = {0xFFF5F5F5, 0xFF2A2A2A};

    public static int getTitleColor(boolean dimmed, int themeIndex) {
        return (dimmed ? TITLE_DIM : TITLE)[themeIndex];
    }

    public static int getSubTextColor(boolean dimmed, int themeIndex) {
        return (dimmed ? SUB_TEXT_DIM : SUB_TEXT)[themeIndex];
    }

    public static int getTextColor(Activity activity) {
        return TEXT[getThemeIndex(activity)];
    }

    public static int getBackgroundColor(Context context) {
        return BACKGROUND[getThemeIndex(context)];
    }

    public static ColorFilter getDimColorFilter(Context context) {
        return ThemeColors.getInstance().getDimFilter();
    }

    /** Sets the colour on those of the views that are TextViews; null views are skipped. */
    /** Each view given (null ones skipped) is hidden (GONE). */
    public static void hideViews(View[] views) {
        for (View view : views) {
            if (view != null) {
                view.setVisibility(View.GONE);
            }
        }
    }

    public static void setTextColor(int color, View[] views) {
        for (View view : views) {
            if (view instanceof TextView) {
                ((TextView) view).setTextColor(color);
            }
        }
    }

    public static void applyTitleColor(Context context, boolean dimmed, View[] views) {
        setTextColor(getTitleColor(dimmed, getThemeIndex(context)), views);
    }

    public static void applySubTextColor(Context context, boolean dimmed, TextView view) {
        setTextColor(getSubTextColor(dimmed, getThemeIndex(context)), new View[]{view});
    }

    public static void applyTextColors(View row, boolean dimmed, TextView[] views) {
        int theme = getThemeIndex(row.getContext());
        setTextColor((dimmed ? TEXT_DIM : TEXT)[theme], views);
    }

    public static void applySubTextColors(View row, boolean dimmed, TextView... views) {
        setTextColor(getSubTextColor(dimmed, getThemeIndex(row.getContext())), views);
    }

    public static void applyAdBackground(View[] views) {
        for (View view : views) {
            if (view != null) {
                view.setBackgroundColor(AD_BACKGROUND[getThemeIndex(view.getContext())]);
            }
        }
    }

    /** Enables or disables each view given; null views are skipped. */
    public static void setViewsEnabled(Context context, boolean enabled, View[] views) {
        for (View view : views) {
            if (view != null) {
                view.setEnabled(enabled);
            }
        }
    }
}
