/*
 * Shows the recommendations row of the action menu. An outer holder holds a title, a shimmer layer
 * and a horizontal RecyclerView backed by a nested adapter. Its item holders draw either a web app
 * recommendation, as an icon and an ellipsized name, or a shimmering placeholder. The adapter
 * starts empty and renders whatever list is assigned to its public items field. Tapping a bound
 * web app cell asks the super app router to open that app from the action menu dialog's activity,
 * then dismisses the dialog.
 */
package app.browser.menu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import app.dialogs.ActionMenuDialog;
import kotlin.jvm.internal.Intrinsics;
import app.functions.OneArgFunction;
import app.host.MenuCallback;
import app.image.ImageHolder;
import app.image.ImageLoader;
import app.image.ImageTarget;
import app.image2.GlideImageFactory;
import app.image2.GlideImageProvider;
import app.lambda.LambdaBase;
import app.leaderboard.ApiApplication;
import app.leaderboard.AppLaunchUrls;
import app.superapp.SuperappServices;
import app.task.ApiConfig;
import app.ui3.DensityUtils;
import app.ui4.ContextUtilsKt;
import app.ui4.ViewUtilsKt;
import com.vk.core.ui.themes.VKPlaceholderView;
import com.vk.core.view.TextViewEllipsizeEnd;
import com.vk.superapp.ui.shimmer.ShimmerFrameLayout;
import com.vk.superapp.ui.shimmer.ShimmerSettings;
import is.EmptyList;
import java.util.List;
import java.util.Objects;
import ru.pelraro.mailnews.R;
import ui.widget.RippleDrawables;

public final class RecommendationsViewHolder extends RecyclerView.ViewHolder {

    /**
     * Created once per outer holder and set as the RecyclerView's adapter in the constructor.
     */
    public final RecommendationsViewHolder.RecommendationsAdapter adapter;

    public final ShimmerFrameLayout shimmer;

    public final TextView title;

    public RecommendationsViewHolder(FlowState listener, LayoutInflater inflater, ViewGroup parent) {
        // Inflated unattached, as RecyclerView requires for item views.
        super(inflater.inflate(R.layout.vk_action_menu_recommendations_item, parent, false));
        Intrinsics.checkNotNullParameter(listener, "listener");
        View root = itemView;
        this.adapter = new RecommendationsViewHolder.RecommendationsAdapter(listener);
        this.shimmer = (ShimmerFrameLayout) root.findViewById(R.id.shimmer_layout);
        this.title = (TextView) root.findViewById(R.id.title);
        RecyclerView recyclerView = (RecyclerView) root.findViewById(R.id.recommendation_recycler);
        parent.getContext();
        // Orientation 0 is LinearLayoutManager.HORIZONTAL, and false keeps the normal,
        // non-reversed order.
        recyclerView.setLayoutManager(new LinearLayoutManager(parent.getContext(), 0, false));
        recyclerView.setAdapter(adapter);
        // The base layer uses the incoming bubble color at alpha 0 and the highlight uses the
        // loader track color at alpha 1, so only the moving highlight band is seen.
        ShimmerSettings.Builder builder = new ShimmerSettings.Builder().setBaseAlpha(0.0F);
        ShimmerFrameLayout shimmerFrameLayout = shimmer;
        Context baseContext = shimmerFrameLayout.getContext();
        Intrinsics.checkNotNullExpressionValue(baseContext, "shimmer.context");
        builder.setBaseColor(ContextUtilsKt.resolveColorAttr(baseContext, R.attr.vk_im_bubble_incoming));
        Context context = shimmerFrameLayout.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "shimmer.context");
        int loader_primary = ContextUtilsKt.resolveColorAttr(context, R.attr.vk_loader_track_fill);
        // The highlight color is written into the builder's settings object directly rather than
        // through a setter.
        builder.settings.highlightColor = loader_primary;
        shimmerFrameLayout.setShimmer(builder.setHighlightAlpha(1.0F).build());
        // Only scrim mode changes the container background and shows the separator; otherwise both
        // keep what the layout declares.
        if (((FlowState) listener).isScrimMode()) {
            ((ConstraintLayout) root.findViewById(R.id.container)).setBackgroundResource(R.drawable.vk_scrim_top);
            View view = root.findViewById(R.id.separator);
            Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById<View>(R.id.separator)");
            ViewUtilsKt.setVisible(view);
        }
    }

    public static final class RecommendationsAdapter extends RecyclerView.Adapter {

        public final FlowState listener;

        /**
         * Read by position in getItemCount and onBindViewHolder; the empty initial list makes the
         * count 0 until a list is assigned.
         */
        public List<? extends Recommendation> items;

        /**
         * The listener is only passed on to each item holder for click handling.
         */
        public RecommendationsAdapter(FlowState apiManager2) {
            this.listener = apiManager2;
            this.items = EmptyList.INSTANCE;
        }

        @Override
        public int getItemCount() {
            return this.items.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            FlowState apiManager2 = this.listener;
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            Intrinsics.checkNotNullExpressionValue(inflater, "from(parent.context)");
            return new RecommendationsViewHolder.RecommendationViewHolder(apiManager2, inflater, parent);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            RecommendationsViewHolder.RecommendationViewHolder viewHolder = (RecommendationsViewHolder.RecommendationViewHolder) holder;
            Intrinsics.checkNotNullParameter(viewHolder, "holder");
            Recommendation recommendation = this.items.get(position);
            Intrinsics.checkNotNullParameter(recommendation, "recommendation");
            // Saved so the click handler knows what was tapped; rebinding a recycled holder
            // replaces it.
            viewHolder.recommendation = recommendation;
            if (recommendation instanceof Recommendation.WebAppRecommendation) {
                // Visibility 0 is VISIBLE and 8 is GONE: a web app shows its name and icon and
                // hides the shimmer.
                viewHolder.description.setVisibility(0);
                viewHolder.headerIcon.setVisibility(0);
                viewHolder.shimmer.setVisibility(8);
                ImageLoader<View> imageLoader = viewHolder.headerImageLoader;
                Recommendation.WebAppRecommendation webAppRecommendation = (Recommendation.WebAppRecommendation) recommendation;
                // The first access computes the 56dp icon URL; later binds of the same
                // recommendation reuse it.
                String value = (String) webAppRecommendation.title.getValue();
                ImageLoader.ImageParams params = new ImageLoader.ImageParams(16.0F, null, false, null, 0, null, null, null, null, 0.0F, 0, null, false, 8190);
                ((GlideImageFactory) (Object) imageLoader).showUrl(value, params);
                TextViewEllipsizeEnd end = viewHolder.description;
                Intrinsics.checkNotNullExpressionValue(end, "textView");
                end.setEllipsizedText(webAppRecommendation.webApp.title, null, false, false);
                // Stopping matters when this recycled holder last showed a placeholder with a
                // running shimmer.
                viewHolder.shimmer.stopShimmer();
            } else if (recommendation instanceof Recommendation.PlaceholderRecommendation) {
                // Placeholders show a running shimmer and hide the name and icon; invalidate
                // forces a redraw of the newly visible shimmer.
                viewHolder.shimmer.setVisibility(0);
                viewHolder.shimmer.startShimmer();
                viewHolder.shimmer.invalidate();
                viewHolder.description.setVisibility(8);
                viewHolder.headerIcon.setVisibility(8);
            }
        }
    }

    /**
     * One cell of the horizontal list; the same instance is rebound to different recommendations
     * as RecyclerView recycles it.
     */
    public static final class RecommendationViewHolder extends RecyclerView.ViewHolder {

        public final FlowState listener;

        public final TextViewEllipsizeEnd description;

        public final ShimmerFrameLayout shimmer;

        public final VKPlaceholderView headerIcon;

        public Recommendation recommendation;

        public final ImageLoader<View> headerImageLoader;

        public RecommendationViewHolder(FlowState listener, LayoutInflater inflater, ViewGroup parent) {
            super(inflater.inflate(R.layout.vk_recommendations_menu_item, parent, false));
            Intrinsics.checkNotNullParameter(listener, "listener");
            View root = itemView;
            this.listener = listener;
            this.description = (TextViewEllipsizeEnd) root.findViewById(R.id.description);
            this.shimmer = (ShimmerFrameLayout) root.findViewById(R.id.shimmer_layout);
            this.headerIcon = (VKPlaceholderView) root.findViewById(R.id.header_icon_container);
            // A loader is created from the image service's loading view, its view is put in place
            // of the header icon container with replaceWith, and showUrl later draws the icon
            // through this loader.
            ImageTarget<View> imageTarget = SuperappServices.getSuperappImage().getLoadingView();
            VKPlaceholderView placeholderView = this.headerIcon;
            Context iconContext = placeholderView.getContext();
            Intrinsics.checkNotNullExpressionValue(iconContext, "context");
            ImageLoader imageLoader = ((GlideImageProvider) (Object) imageTarget).createLoader(iconContext);
            this.headerIcon.replaceWith(((ImageHolder) imageLoader).getView());
            this.headerImageLoader = imageLoader;
            ViewUtilsKt.setDebouncedClickListener(root, new RecommendationsViewHolder.RecommendationViewHolder.OnHeaderClick(this));
            // Same shimmer setup as the outer holder: transparent base, opaque highlight.
            ShimmerSettings.Builder builder = new ShimmerSettings.Builder().setBaseAlpha(0.0F);
            ShimmerFrameLayout shimmerFrameLayout = this.shimmer;
            Context baseContext = shimmerFrameLayout.getContext();
            Intrinsics.checkNotNullExpressionValue(baseContext, "shimmer.context");
            builder.setBaseColor(ContextUtilsKt.resolveColorAttr(baseContext, R.attr.vk_im_bubble_incoming));
            Context context = shimmerFrameLayout.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "shimmer.context");
            int loader_primary = ContextUtilsKt.resolveColorAttr(context, R.attr.vk_loader_track_fill);
            builder.settings.highlightColor = loader_primary;
            shimmerFrameLayout.setShimmer(builder.setHighlightAlpha(1.0F).build());
            RippleDrawables rippleDrawables = RippleDrawables.instance;
            Context itemContext = root.getContext();
            Intrinsics.checkNotNullExpressionValue(itemContext, "itemView.context");
            root.setBackground(RippleDrawables.createRipple$default(rippleDrawables, itemContext, 0, 0, false, 0, 0, DensityUtils.dpToPxF(8.0F), null, 0.0F, 444));
        }

        private static final class OnHeaderClick extends LambdaBase implements OneArgFunction {

            private final RecommendationsViewHolder.RecommendationViewHolder holder;

            OnHeaderClick(RecommendationsViewHolder.RecommendationViewHolder recommendationViewHolder) {
                super(1);
                this.holder = recommendationViewHolder;
            }

            @Override
            public final Object invoke(Object obj) {
                // The clicked view must be non-null but is otherwise unused; the holder supplies
                // everything.
                Intrinsics.checkNotNullParameter((View) obj, "it");
                RecommendationsViewHolder.RecommendationViewHolder recommendationViewHolder = this.holder;
                Recommendation recommendation = recommendationViewHolder.recommendation;
                // A tap before the first bind does nothing, and placeholders are ignored because
                // only WebAppRecommendation is handled.
                if (recommendation != null) {
                    FlowState handler = (FlowState) recommendationViewHolder.listener;
                    Objects.requireNonNull(handler);
                    Intrinsics.checkNotNullParameter(recommendation, "recommendation");
                    if (recommendation instanceof Recommendation.WebAppRecommendation) {
                        MenuCallback callback = handler.callback;
                        ApiApplication webApp = ((Recommendation.WebAppRecommendation) recommendation).webApp;
                        // The callback is cast to ActionMenuDialog, so a MenuCallback of any other
                        // type throws ClassCastException here.
                        ActionMenuDialog menuDialog = (ActionMenuDialog) callback;
                        Objects.requireNonNull(menuDialog);
                        Intrinsics.checkNotNullParameter(webApp, "webApp");
                        String webViewUrl;
                        SuperappServices.getSuperappUiRouter()
                                .openApp(menuDialog.activity, webApp,
                                new AppLaunchUrls((webViewUrl = webApp.webViewUrl) == null ? "" : webViewUrl, "https://" + ApiConfig.host + "/app" + webApp.id),
                                "mini_apps_action_menu", null);
                        // Dismissal follows the openApp request, so the menu closes once the
                        // launch has been handed to the router.
                        menuDialog.dialog.dismiss();
                    }
                }
                return Unit.INSTANCE;
            }
        }

    }
}
