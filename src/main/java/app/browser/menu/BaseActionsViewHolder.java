/*
 * Shows a horizontally scrolling row of HorizontalAction buttons in the action menu. The outer
 * holder inflates the row, picks its layout manager and extra styling from FlowState.isNewLayout,
 * and attaches an ActionsAdapter, which binds each action's title, icon and colours onto an
 * ActionViewHolder. Tapping a bound holder passes its current action to FlowState.onActionClick.
 * In the new layout, the two recommendation actions also get an ActionClickTask when laid out. The
 * adapter's public items list is the data that both getItemCount and onBindViewHolder read.
 */
package app.browser.menu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vk.core.view.TextViewEllipsizeEnd;
import com.vk.superapp.browser.internal.ui.menu.action.DefaultWidthSpreaderLayoutManager;
import com.vk.superapp.browser.internal.ui.menu.action.HorizontalAction;

import java.util.List;

import app.font.FontStyleApplier;
import app.font.FontFamily;
import app.ui3.DensityUtils;
import app.ui4.ContextUtilsKt;
import app.ui4.ViewUtilsKt;
import ru.pelraro.mailnews.R;
import ui.widget.RippleDrawables;
import menu.ActionHolder;

public final class BaseActionsViewHolder extends RecyclerView.ViewHolder {
    public final BaseActionsViewHolder.ActionsAdapter adapter;

    public BaseActionsViewHolder(FlowState listener, LayoutInflater inflater, ViewGroup parent, ActionHolder onboarding) {
        super(inflater.inflate(R.layout.vk_action_menu_base_actions_item, parent, false));
        this.adapter = new BaseActionsViewHolder.ActionsAdapter(listener, onboarding);
        RecyclerView recyclerView = this.itemView.findViewById(R.id.horizontal_actions_recycler);
        // The listener must be a FlowState, and the same cast is repeated in the adapter and
        // the holders.
        FlowState lb = (FlowState) listener;
        // Orientation 0 is horizontal and false means not reversed in both branches; only the
        // manager class differs between layouts.
        recyclerView.setLayoutManager(lb.isNewLayout() ? new DefaultWidthSpreaderLayoutManager(this.itemView.getContext(), 0, false)
                : new LinearLayoutManager(parent.getContext(), 0, false));
        recyclerView.setAdapter(this.adapter);
        // The old layout keeps the inflated separator, padding and margins; the new one adds a
        // ripple background, hides the separator and sets 12dp bottom padding and a 6dp list top
        // margin.
        if (lb.isNewLayout()) {
            RippleDrawables ripples = RippleDrawables.instance;
            Context context = this.itemView.getContext();
            this.itemView.setBackground(RippleDrawables.createRipple$default(ripples, context, 0, 0, false, 0, 0, DensityUtils.dp(8.0f), null, 0.0f, 444));
            View findViewById = this.itemView.findViewById(R.id.separator);
            ViewUtilsKt.setGone(findViewById);
            ViewUtilsKt.setPaddingBottom(this.itemView, DensityUtils.dp(12));
            ViewUtilsKt.setTopMargin(recyclerView, DensityUtils.dp(6));
        }
    }

    public static final class ActionsAdapter extends RecyclerView.Adapter {
        public final FlowState listener;
        public final ActionHolder onboarding;
        /**
         * Assigned from outside and read directly by getItemCount and onBindViewHolder, so a new
         * list shows only after the usual RecyclerView change notification.
         */
        public List<? extends HorizontalAction> items;

        public ActionsAdapter(FlowState listener, ActionHolder onboarding) {
            this.listener = listener;
            this.onboarding = onboarding;
            this.items = (List) is.v_2.a;
        }

        @Override
        public int getItemCount() {
            return this.items.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            // The cast holds because onCreateViewHolder creates only ActionViewHolder instances.
            BaseActionsViewHolder.ActionViewHolder holder = (BaseActionsViewHolder.ActionViewHolder) viewHolder;
            HorizontalAction action = this.items.get(position);
            // Holders are recycled across positions, so the click listener reads this field to
            // report the action bound last.
            holder.action = action;
            TextViewEllipsizeEnd display = holder.description;
            Context context = holder.itemView.getContext();
            display.setEllipsizedText(context.getString(action.getTitleRes()), null, false, false);
            holder.ripple.setImageResource(action.getIconRes());
            FlowState lb = (FlowState) holder.listener;
            // Remove actions in the new layout get the vk_icon_outline_medium icon tint and the
            // vk_header_text_secondary text colour, both set so a recycled holder drops its
            // earlier colours.
            if (lb.isNewLayout() && (action == HorizontalAction.REMOVE_FROM_RECOMMENDATION
                    || action == HorizontalAction.REMOVE_FROM_FAVORITES)) {
                ImageView icon = holder.ripple;
                Context iconContext = holder.itemView.getContext();
                icon.setColorFilter(ContextUtilsKt.resolveColorAttr(iconContext, R.attr.vk_icon_outline_medium));
                TextViewEllipsizeEnd description = holder.description;
                Context textContext = holder.itemView.getContext();
                description.setTextColor(ContextUtilsKt.resolveColorAttr(textContext, R.attr.vk_header_text_secondary));
            } else if (lb.isNewLayout()) {
                Context colorContext = holder.itemView.getContext();
                int color = ContextUtilsKt.resolveColorAttr(colorContext, R.attr.vk_action_sheet_action_foreground);
                holder.description.setTextColor(color);
                holder.ripple.setColorFilter(color);
            } else {
                ImageView icon = holder.ripple;
                Context iconContext = holder.itemView.getContext();
                icon.setColorFilter(ContextUtilsKt.resolveColorAttr(iconContext, R.attr.vk_action_sheet_action_foreground));
            }
            // New-layout spacing and font are reapplied on every bind: icon padding 0, 10dp top
            // margin and no background; description in medium weight at size 13 with 2dp top and
            // 14dp bottom margins.
            if (lb.isNewLayout()) {
                ViewUtilsKt.setPaddingBottom(holder.ripple, 0);
                ViewUtilsKt.setTopMargin(holder.ripple, DensityUtils.dp(10));
                holder.ripple.setBackground(null);
                FontFamily weight = FontFamily.MEDIUM;
                FontStyleApplier.applyFontStyle(holder.description, weight, 13.0f, null, 4);
                ViewUtilsKt.setTopMargin(holder.description, DensityUtils.dp(2));
                ViewUtilsKt.setBottomMargin(holder.description, DensityUtils.dp(14));
                // Only ADD_TO_RECOMMENDATION and REMOVE_FROM_RECOMMENDATION get the delayed task;
                // other actions bind without one.
                if (lb.isNewLayout() && (action == HorizontalAction.ADD_TO_RECOMMENDATION
                        || action == HorizontalAction.REMOVE_FROM_RECOMMENDATION)) {
                    View itemView = holder.itemView;
                    // Rebinding can add this listener again, but the holder's clickScheduled flag
                    // lets ActionClickTask post its runnable at most once per holder.
                    ViewUtilsKt.addLayoutListener(itemView, 0L, new ActionClickTask(holder, action), 1);
                }
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            FlowState listener = this.listener;
            LayoutInflater from = LayoutInflater.from(parent.getContext());
            ActionHolder onboarding = this.onboarding;
            return new BaseActionsViewHolder.ActionViewHolder(listener, from, parent, onboarding);
        }
    }

    /**
     * One action button: description and icon views from vk_actions_menu_item, the action bound
     * last, and the flag ActionClickTask uses to post only once.
     */
    public static final class ActionViewHolder extends RecyclerView.ViewHolder {
        public HorizontalAction action;
        public final TextViewEllipsizeEnd description;
        public final ImageView ripple;
        public final FlowState listener;
        public final ActionHolder onboarding;
        /**
         * Starts false; ActionClickTask sets it and nothing in this class clears it, so it
         * survives recycling.
         */
        public boolean clickScheduled;

        public ActionViewHolder(FlowState listener, LayoutInflater inflater, ViewGroup parent, ActionHolder onboarding) {
            super(inflater.inflate(R.layout.vk_actions_menu_item, parent, false));
            this.listener = listener;
            this.onboarding = onboarding;
            this.description = this.itemView.findViewById(R.id.description);
            this.ripple = this.itemView.findViewById(R.id.icon);
            // The action is read at click time rather than captured at construction, so the
            // listener stays correct after rebinding.
            ViewUtilsKt.setDebouncedClickListener(this.itemView, new rs.l_2<View, kotlin.Unit>() {
                @Override
                public kotlin.Unit invoke(View it) {
                    HorizontalAction current = ActionViewHolder.this.action;
                    // A tap before the first bind, while action is still null, does nothing.
                    if (current != null) {
                        ((FlowState) ActionViewHolder.this.listener).onActionClick(current);
                    }
                    return kotlin.Unit.INSTANCE;
                }
            });
            RippleDrawables ripples = RippleDrawables.instance;
            Context layout = this.itemView.getContext();
            this.itemView.setBackground(RippleDrawables.createRipple$default(ripples, layout, 0, 0, false, 0, 0, DensityUtils.dp(8.0f), null, 0.0f, 444));
        }
    }
}
