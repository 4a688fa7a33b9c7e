/*
 * Looks up the passport layout's subtext, start icon and action icon views once at construction
 * and keeps them with the options controller. The error-circle drawable for the action icon is
 * built lazily from the layout's context on the first read of actionIcon. A nested table maps
 * WarningLevel constants to case numbers for a switch.
 */
package passport;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;
import app.dashboard.DashboardOptionsController;
import app.ui4.ContextUtilsKt;
import kotlin.jvm.internal.Intrinsics;
import ru.pelraro.mailnews.R;

public final class DashboardItemHolder {
    public final kotlin.Lazy actionIcon;
    public final ImageView actionIconView;
    public final DashboardOptionsController dashboardOptionsController;
    public final TextView subtextView;
    public final ImageView startIconView;
    public final PassportLayout view;

    /**
     * Runs only on the first read of actionIcon; later reads reuse the same drawable.
     */
    public final class ActionIconInitializer extends ss.m_2 implements rs.a_2 {
        public ActionIconInitializer() {
            super(0);
        }

        @Override
        public final Object invoke() {
            Context context = DashboardItemHolder.this.view.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "view.context");
            return ContextUtilsKt.getDrawableCompat2(context, R.drawable.vk_icon_error_circle_24);
        }
    }

    /**
     * Security warning level to the banner's switch case: CRITICAL_WARNING 1 (red), NORMAL_WARNING 2
     * (orange), NO_WARNING 3.
     */
    public static final class WarningLevelMapping {
        public static final int[] $EnumSwitchMapping$0;

        static {
            // Sized to the enum's full count; any constant not set below keeps 0.
            int[] mapping = new int[com.vk.auth.passport.WarningLevel.values().length];
            mapping[com.vk.auth.passport.WarningLevel.CRITICAL_WARNING.ordinal()] = 1;
            mapping[com.vk.auth.passport.WarningLevel.NORMAL_WARNING.ordinal()] = 2;
            mapping[com.vk.auth.passport.WarningLevel.NO_WARNING.ordinal()] = 3;
            $EnumSwitchMapping$0 = mapping;
        }
    }

    public DashboardItemHolder(PassportLayout passportLayout, DashboardOptionsController dashboardOptionsController) {
        Intrinsics.checkNotNullParameter(passportLayout, "view");
        Intrinsics.checkNotNullParameter(dashboardOptionsController, "dashboardOptionsController");
        this.view = passportLayout;
        this.dashboardOptionsController = dashboardOptionsController;
        // findViewById returns null when the id is absent from this layout, so these fields may be
        // null.
        this.subtextView = (TextView) passportLayout.findViewById(R.id.vk_passport_action_subtext);
        this.startIconView = (ImageView) passportLayout.findViewById(R.id.vk_passport_start_icon);
        this.actionIconView = (ImageView) passportLayout.findViewById(R.id.vk_passport_action_icon);
        // Nothing is loaded here; the drawable waits until actionIcon is read.
        this.actionIcon = kotlin.LazyKt.lazy(new ActionIconInitializer());
    }
}
