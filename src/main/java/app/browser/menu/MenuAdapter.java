/*
 * Feeds a RecyclerView menu from a list of MenuItem2 values plus one trailing spacer row. Each
 * item's viewType picks a holder class in onCreateViewHolder, and onBindViewHolder fills that
 * holder from the matching item subtype, skipping the spacer. The shared FlowState listener goes
 * to every holder except the spacer, while the two handler objects go only to the action rows. New
 * data arrives through submitList, which diffs it against the current list with MenuDiffCallback
 * before swapping it in.
 */
package app.browser.menu;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.AdapterListUpdateCallback;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.image.ImageLoader;
import app.superapp.SuperappServices;
import app.ui4.ContextUtilsKt;
import app.ui4.ViewUtilsKt;
import com.vk.superapp.browser.internal.ui.menu.action.OtherAction;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import ui.theme.BooleanValue;
import ui.theme.ThemeColors;
import ui.theme.Value;

import java.util.List;
import menu.ActionHolder;
import menu.BadgeHolder;

public final class MenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Current rows, replaced only by submitList; it starts as an empty list so counts and bindings
     * work before the first submission.
     */
    public List<? extends MenuItem2> items;

    @NotNull
    public final FlowState listener;

    /**
     * Passed only to OtherActionViewHolder rows, view type 3.
     */
    @NotNull
    public final BadgeHolder actionHandler;

    /**
     * Passed only to BaseActionsViewHolder rows, view type 2.
     */
    @NotNull
    public final ActionHolder toggleHandler;


    public MenuAdapter(@NotNull FlowState listener, @NotNull BadgeHolder actionHandler, @NotNull ActionHolder toggleHandler) {
        super();

        this.listener = listener;
        this.actionHandler = actionHandler;
        this.toggleHandler = toggleHandler;
        this.items = CollectionsKt.emptyList();
    }

    @Override
    public int getItemCount() {
        // One more than the item count for the trailing spacer: with 3 items this returns 4, and
        // position 3 is the spacer.
        return this.items.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Positions past the list map to type 10, the spacer; every other position uses the item's
        // own viewType, which must be one of the codes handled in onCreateViewHolder.
        return position >= this.items.size() ? 10 : ((MenuItem2) this.items.get(position)).viewType;
    }

    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        RecyclerView.ViewHolder viewHolder2;
        // Codes 0, 1, 2 and 3 create header, recommendations, horizontal-actions and other-action
        // holders; these must agree with the viewType values carried by MenuItem2 items.
        switch(viewType) {
            case 0: {
                FlowState listener = this.listener;
                Intrinsics.checkNotNullExpressionValue(inflater, "inflater");
                viewHolder2 = new HeaderViewHolder(listener, inflater, parent);
                break;
            }
            case 1: {
                FlowState listener = this.listener;
                Intrinsics.checkNotNullExpressionValue(inflater, "inflater");
                viewHolder2 = new RecommendationsViewHolder(listener, inflater, parent);
                break;
            }
            case 2: {
                FlowState listener = this.listener;
                Intrinsics.checkNotNullExpressionValue(inflater, "inflater");
                ActionHolder toggleHandler = this.toggleHandler;
                viewHolder2 = new BaseActionsViewHolder(listener, inflater, parent, toggleHandler);
                break;
            }
            case 3: {
                FlowState listener = this.listener;
                BadgeHolder actionHandler = this.actionHandler;
                Intrinsics.checkNotNullExpressionValue(inflater, "inflater");
                viewHolder2 = new OtherActionViewHolder(listener, actionHandler, inflater, parent);
                break;
            }
            default:
                if (viewType == 10) {
                    Intrinsics.checkNotNullExpressionValue(inflater, "inflater");
                    viewHolder2 = new EmptySpaceViewHolder(inflater, parent);
                } else {
                    // A code other than 0 to 3 or 10 has no holder, so creation fails here rather
                    // than returning a blank row.
                    throw new IllegalStateException();
                }
        }

        return viewHolder2;
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // The spacer row carries no data and needs no binding.
        if (position >= this.items.size()) {
            return;
        }

        MenuItem2 item = (MenuItem2) this.items.get(position);

        // Each branch binds only when the holder has the expected class; a holder of any other
        // class is left unchanged.
        if (item instanceof MenuItem2.Recommendations) {
            if (holder instanceof RecommendationsViewHolder) {
                RecommendationsViewHolder recommendationsHolder = (RecommendationsViewHolder) holder;
                MenuItem2.Recommendations item2 = (MenuItem2.Recommendations) item;
                Intrinsics.checkNotNullParameter(item2, "item");
                // A null title means the section is still loading, so the shimmer placeholder
                // runs; a title stops and hides the shimmer and shows the text instead.
                if (item2.title == null) {
                    recommendationsHolder.shimmer.setVisibility(View.VISIBLE);
                    recommendationsHolder.shimmer.startShimmer();
                } else {
                    recommendationsHolder.shimmer.stopShimmer();
                    recommendationsHolder.shimmer.setVisibility(View.GONE);
                    recommendationsHolder.title.setVisibility(View.VISIBLE);
                    recommendationsHolder.title.setText(item2.title);
                }

                // The nested list is swapped only when it differs by equals, then fully refreshed,
                // so rebinding the same data leaves the inner rows alone.
                if (!Intrinsics.areEqual(item2.items, recommendationsHolder.adapter.items)) {
                    RecommendationsViewHolder.RecommendationsAdapter recommendationsAdapter = recommendationsHolder.adapter;
                    List it = item2.items;
                    recommendationsAdapter.items = it;
                    recommendationsHolder.adapter.notifyDataSetChanged();
                }
            }
        } else if (item instanceof MenuItem2.Header) {
            if (holder instanceof HeaderViewHolder) {
                HeaderViewHolder headerHolder = (HeaderViewHolder) holder;
                MenuItem2.Header item3 = (MenuItem2.Header) item;
                Intrinsics.checkNotNullParameter(item3, "item");
                // The holder records from canShowMore whether the more entry is enabled.
                headerHolder.aboutEnabled = item3.canShowMore;
                // The first ImageParams value is 12 with the new layout and 10 otherwise; the
                // remaining arguments are passed as given.
                headerHolder.imageLoader.showUrl(item3.iconUrl, new ImageLoader.ImageParams(headerHolder.useNewLayout ? 12.0F : 10.0F, null, false, null, 0, null, null, null, null, 0.0F, 0, null, false, 8190));
                headerHolder.titleView.setText(item3.title);
                // When more is allowed, the row takes the theme's selectableItemBackground and
                // becomes clickable; otherwise only the more view is hidden.
                if (item3.canShowMore) {
                    headerHolder.moreView.setVisibility(View.VISIBLE);
                    TypedValue typedValue = new TypedValue();
                    headerHolder.itemView.getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true);
                    headerHolder.itemView.setBackgroundResource(typedValue.resourceId);
                    headerHolder.itemView.setClickable(true);
                } else {
                    headerHolder.moreView.setVisibility(View.GONE);
                }

            }
        } else if (item instanceof MenuItem2.HorizontalActions) {
            if (holder instanceof BaseActionsViewHolder) {
                BaseActionsViewHolder actionsHolder = (BaseActionsViewHolder) holder;
                MenuItem2.HorizontalActions item4 = (MenuItem2.HorizontalActions) item;
                Intrinsics.checkNotNullParameter(item4, "item");
                // As with recommendations, the inner actions adapter is reset only when the action
                // list changes by equals.
                if (!Intrinsics.areEqual(item4.actions, actionsHolder.adapter.items)) {
                    BaseActionsViewHolder.ActionsAdapter actionsAdapter = actionsHolder.adapter;
                    List it = item4.actions;
                    actionsAdapter.items = it;
                    actionsHolder.adapter.notifyDataSetChanged();
                }
            }
        } else if (item instanceof MenuItem2.OtherActions && holder instanceof OtherActionViewHolder) {
            OtherActionViewHolder actionHolder = (OtherActionViewHolder) holder;
            MenuItem2.OtherActions otherActions = (MenuItem2.OtherActions) item;
            OtherAction action = otherActions.action;

            if (otherActions.showHint) {
                // A hint is shown only for badge or profile actions whose setting is turned on.
                boolean isBadgesAction = action == OtherAction.ALLOW_BADGES || action == OtherAction.DISALLOW_BADGES;
                // Both settings come from SuperappServices.superappMediaBridge, border() for
                // badges and divider() for profile, each read as a BooleanValue; a null bridge or
                // a null value counts as off.
                ThemeColors badgesBridge = SuperappServices.superappMediaBridge;
                Value badgesValue;
                boolean badgesHintEnabled = badgesBridge != null && (badgesValue = badgesBridge.border()) != null && ((BooleanValue) badgesValue).value;

                boolean isProfileAction = action == OtherAction.ADD_TO_PROFILE || action == OtherAction.REMOVE_FROM_PROFILE;
                ThemeColors profileBridge = SuperappServices.superappMediaBridge;
                Value profileValue;
                boolean profileHintEnabled = profileBridge != null && (profileValue = profileBridge.divider()) != null && ((BooleanValue) profileValue).value;

                if (isBadgesAction && badgesHintEnabled || isProfileAction && profileHintEnabled) {
                    View itemView = actionHolder.itemView;
                    Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
                    // ShowHintOnceAction receives the holder and the action and is handed to
                    // addLayoutListener on the row view.
                    ViewUtilsKt.addLayoutListener(itemView, 0L, new ShowHintOnceAction(actionHolder, action), 1);
                }
            }

            // These steps run for every other-action row, hint or not: the holder keeps the
            // action, and the text, the icon and its tint all come from it, the tint resolved from
            // the action's colour attribute in the row's context.
            actionHolder.action = action;
            actionHolder.description.setText(action.getDescriptionRes());
            actionHolder.icon.setImageResource(action.getIconRes());
            ImageView icon = actionHolder.icon;
            Context context = actionHolder.itemView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "itemView.context");
            icon.setColorFilter(ContextUtilsKt.resolveColorAttr(context, action.getColorAttr()));
        }

    }

    public final void submitList(@NotNull List<? extends MenuItem2> newItems) {
        // The diff is computed from the old list before items is replaced, and items is set before
        // updates are dispatched, so the adapter already reports the new size when
        // AdapterListUpdateCallback sends its notifications.
        DiffUtil.DiffResult result = DiffUtil.calculateDiff(new MenuDiffCallback(this.items, newItems));
        this.items = newItems;
        result.dispatchUpdatesTo(new AdapterListUpdateCallback(this));
    }


}
