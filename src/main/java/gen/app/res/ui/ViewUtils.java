package gen.app.res.ui;

import android.app.Activity;

import ru.pelraro.mailnews.R;
import ru.pelraro.mailnews.arch.MailNewsApplication;
import ru.pelraro.mailnews.arch.settings.SharedPreferencesService;

/**
 * The engine screens' day and night themes, chosen by the night mode setting.
 */
public final class ViewUtils {

    private ViewUtils() {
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
}
