/*
 * Builds a permission explainer sheet through Companion.create, which stores the icon, title,
 * subtitle and optional theme in the fragment arguments. createContent reads those arguments back
 * into a centered vertical column of icon, title and subtitle. The button texts come from
 * grantButtonRes and denyButtonRes, which default to the platform OK and Cancel strings and can be
 * changed after create returns.
 */
package permissions;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.bottomsheet.ConfirmationBottomSheet;

/**
 * Explains why a permission is asked before the system request: an icon, a title and a subtitle,
 * with grant and deny buttons whose texts the caller sets.
 */
public final class PermissionBottomSheet extends ConfirmationBottomSheet {

    public static final Companion Companion = new Companion();

    /**
     * A string resource id that is resolved on each getPositiveText call, so a new value takes
     * effect on the next call.
     */
    public int grantButtonRes = android.R.string.ok;

    public int denyButtonRes = android.R.string.cancel;

    public static final class Companion {

        public final PermissionBottomSheet create(int iconRes, String title, String subtitle, Integer themeRes) {
            Bundle args = new Bundle();
            args.putInt("icon", iconRes);
            args.putString("title", title);
            args.putString("subtitle", subtitle);
            // A null theme leaves "arg_theme" out of the arguments entirely rather than storing a
            // placeholder value.
            if (themeRes != null) {
                args.putInt("arg_theme", themeRes);
            }
            PermissionBottomSheet sheet = new PermissionBottomSheet();
            sheet.setArguments(args);
            return sheet;
        }

        /** Bit 8 of mask: no theme of its own. */
        public static PermissionBottomSheet create$default(Companion companion, int iconRes, String title, String subtitle,
                                                           Integer themeRes, int mask) {
            // Only bit 8 is tested, so mask 8 or 12 drops themeRes, while mask 0 or 4 passes it
            // through unchanged.
            return companion.create(iconRes, title, subtitle, (mask & 8) != 0 ? null : themeRes);
        }
    }

    @Override
    public View createContent(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // requireArguments throws when no arguments are set, so the sheet must come from create
        // and not from a bare constructor.
        Bundle args = requireArguments();
        LinearLayout content = new LinearLayout(layoutInflater.getContext());
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER_HORIZONTAL);
        ImageView icon = new ImageView(content.getContext());
        icon.setImageResource(args.getInt("icon"));
        // The order of the addView calls fixes the vertical order: icon, then title, then
        // subtitle.
        content.addView(icon);
        TextView title = new TextView(content.getContext());
        title.setText(args.getString("title"));
        content.addView(title);
        TextView subtitle = new TextView(content.getContext());
        subtitle.setText(args.getString("subtitle"));
        content.addView(subtitle);
        return content;
    }

    @Override
    public String getPositiveText() {
        return getString(grantButtonRes);
    }

    @Override
    public String getNegativeText() {
        return getString(denyButtonRes);
    }

    @Override
    public boolean showNegativeButton() {
        // The deny button is shown in every case.
        return true;
    }
}
