package ru.pelraro.mailnews.adapters;

import android.app.Activity;
import android.content.Intent;

import ru.pelraro.activity.Main;
import ru.pelraro.contentapps.engine.activity.MainBase;
import ru.pelraro.contentapps.engine.sidebar.ItemClickListener;
import ru.pelraro.contentapps.engine.sidebar.SideBarAdapter;
import ru.pelraro.contentapps.engine.sidebar.SideBarItem;
import ru.pelraro.mailnews.R;

/**
 * Side bar clicks. Category items (a rubric, or the photo, infographics, video, story and
 * favourites rows) switch Main's content; the other rows (feedback, settings, notifications)
 * are handled here.
 */
public class SideBarClickHandler implements ItemClickListener {
    private final Activity activity;

    public SideBarClickHandler(Activity activity) {
        this.activity = activity;
    }

    /** Outside Main a category item opens Main on that item; other rows are handled in place. */
    @Override
    public void onItemClick(SideBarAdapter adapter, SideBarItem item, boolean saveToHistory) {
        if (isCategoryItem(item, saveToHistory) || Main.getInstance() == null) {
            Main.startWithSideBarItem(activity, item);
        } else {
            handleDrawerItemClick(Main.getInstance(), item, saveToHistory);
        }
    }

    public static boolean isCategoryItem(SideBarItem item, boolean saveToHistory) {
        if (item == null) {
            return false;
        }
        if (item.rubric != null) {
            return true;
        }
        int icon = item.iconRes;
        return icon == R.drawable.ic_drawer_photo || icon == R.drawable.ic_drawer_infograph
                || icon == R.drawable.ic_drawer_video || icon == R.drawable.ic_drawer_actual
                || icon == R.drawable.ic_drawer_fav;
    }

    /** A row that is not a category: feedback, settings, notifications. Others do nothing. */
    public static void handleDrawerItemClick(MainBase main, SideBarItem item, boolean saveToHistory) {
        if (main == null || item == null) {
            return;
        }
        int icon = item.iconRes;
        if (icon == R.drawable.ic_drawer_feedback) {
            main.showSectionByTitle(R.string.sideBar_feedback);
        } else if (icon == R.drawable.ic_drawer_settings || icon == R.drawable.ic_drawer_notifications) {
            main.startActivity(new Intent(main, ru.pelraro.activity.MailNewsSettingsGeneral.class));
        }
    }
}
