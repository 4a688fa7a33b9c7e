/*
 * Row view for one non-horizontal menu action. The constructor inflates the item layout, finds the
 * icon and description views, installs a debounced click handler and a ripple background, and adds
 * top padding in scrim mode. The bound action sits in the mutable action field, and the click
 * handler reads it at click time and passes it to the FlowState listener. isActionScheduled is the
 * flag ShowHintOnceAction checks and sets, so its delayed runnable is posted at most once per
 * holder.
 */
package app.browser.menu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import app.functions.OneArgFunction;
import app.lambda.LambdaBase;
import app.ui3.DensityUtils;
import app.ui4.ViewUtilsKt;
import com.vk.superapp.browser.internal.ui.menu.action.OtherAction;
import ru.pelraro.mailnews.R;
import ui.widget.RippleDrawables;
import menu.BadgeHolder;

public final class OtherActionViewHolder extends RecyclerView.ViewHolder {

    public OtherAction action;

    public final ImageView icon;

    public boolean isActionScheduled;

    public final FlowState listener;

    public final BadgeHolder onboarding;

    public final TextView description;

    public OtherActionViewHolder(FlowState listener, BadgeHolder onboarding, LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false because the RecyclerView attaches item views itself.
        super(inflater.inflate(R.layout.vk_action_menu_other_action_item, parent, false));
        Intrinsics.checkNotNullParameter(listener, "listener");
        Intrinsics.checkNotNullParameter(onboarding, "onboarding");
        View view = itemView;
        this.listener = listener;
        this.onboarding = onboarding;
        this.description = (TextView) view.findViewById(R.id.description);
        this.icon = (ImageView) view.findViewById(R.id.icon);
        ViewUtilsKt.setDebouncedClickListener(view, new OtherActionViewHolder.OnClick(this));
        RippleDrawables rippleDrawables = RippleDrawables.instance;
        Context context = view.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "itemView.context");
        view.setBackground(RippleDrawables.createRipple$default(rippleDrawables, context, 0, 0, false, 0, 0, DensityUtils.dpToPxF(8.0F), null, 0.0F, 444));
        // Scrim mode adds 4dp of top padding to the row.
        if (((FlowState) listener).isScrimMode()) {
            ViewUtilsKt.setPaddingTop(view, DensityUtils.dpToPx(4));
        }
    }

    /**
     * Holds the view holder rather than an action, so each click uses whatever action is bound at
     * that moment.
     */
    private static final class OnClick extends LambdaBase implements OneArgFunction {

        private final OtherActionViewHolder holder;

        OnClick(OtherActionViewHolder otherActionViewHolder) {
            super(1);
            this.holder = otherActionViewHolder;
        }

        @Override
        public final Object invoke(Object obj) {
            Intrinsics.checkNotNullParameter((View) obj, "it");
            OtherActionViewHolder otherActionViewHolder = this.holder;
            OtherAction otherAction = otherActionViewHolder.action;
            // action stays null until the holder is bound, so a click before binding is ignored.
            if (otherAction != null) {
                ((FlowState) otherActionViewHolder.listener).onOtherActionClick(otherAction);
            }
            return Unit.INSTANCE;
        }
    }
}
