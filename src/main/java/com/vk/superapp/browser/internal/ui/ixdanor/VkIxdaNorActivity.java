/*
 * Lets the user pick one community from a list passed in the launching intent and returns the pick
 * as the activity result. onCreate applies the theme, wires the close icon to back navigation,
 * reads the "groups" parcelable list, and fills a vertical RecyclerView. Each row reports taps
 * through PickGroupFunction to the presenter. returnPickedGroup, the IxdaNorView callback, writes
 * the group id and push flag into a result intent and finishes.
 */
package com.vk.superapp.browser.internal.ui.ixdanor;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vk.auth.ui.VkAuthToolbar;

import app.leaderboard.AppsGroupsContainer;
import community.CommunityGroup;
import kotlin.jvm.internal.Intrinsics;
import f.g_2;
import app.image2.GlideImageFactory;
import app.image2.GlideImageProvider;
import ixdanor.dialog.AddAppResultHandler;
import ixdanor.dialog.IxdaNorView;
import kotlin.Unit;
import app.image.ImageHolder;
import app.image.ImageLoader;
import app.image.ImageTarget;
import is.v_2;
import app.ads.SuggestionClickListener;
import rs.l_2;
import ru.pelraro.mailnews.R;
import app.ui3.DensityUtils;
import app.sdk.WebViewCustomizer;
import app.superapp.SuperappServices;
import superapp.bridge.ServiceFactory;
import app.theme.ThemeUtils;
import internal.InternalUi;

import java.util.List;

public final class VkIxdaNorActivity extends g_2 implements IxdaNorView {

    /**
     * Built at construction time with this activity as its view, so it already exists when
     * onCreate wraps it in PickGroupFunction.
     */
    public final AddAppResultHandler presenter = new AddAppResultHandler(this);

    /** {@inheritDoc} */
    @Override
    public void returnPickedGroup(CommunityGroup group, boolean sendGroupPush) {
        Intrinsics.checkNotNullParameter(group, "group");

        Intent intent = new Intent();
        intent.putExtra("picked_group_id", group.id);
        intent.putExtra("should_send_push", sendGroupPush);
        // The caller receives "picked_group_id" and "should_send_push" with RESULT_OK, and finish
        // closes the picker.
        setResult(RESULT_OK, intent);
        finish();
    }

    /** {@inheritDoc} */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        InternalUi internalUi = SuperappServices.getSuperappInternalUi();
        WebViewCustomizer customizer = SuperappServices.getSuperappUi();
        int themeResId = ((ServiceFactory) internalUi).getThemeStyle(customizer);

        // The theme has to be set before super.onCreate and inflation, so the views use it.
        setTheme(themeResId);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.vk_community_picker);

        final VkAuthToolbar vkAuthToolbar = findViewById(R.id.toolbar);
        Context context = vkAuthToolbar.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        vkAuthToolbar.setNavigationIcon(ThemeUtils.getTintedDrawable(context, R.drawable.vk_icon_cancel_24, R.attr.vk_accent));
        vkAuthToolbar.setNavigationContentDescription(getString(R.string.vk_accessibility_close));
        // Closes the picker when the navigation icon is clicked
        final class CloseClickFunction extends ss.m_2 implements l_2 {
            public CloseClickFunction() {
                super(1);
            }

            @Override
            public final Object b(Object o) {
                Intrinsics.checkNotNullParameter((View) o, "it");
                // Closing this way sets no result, so the caller gets the platform default of
                // RESULT_CANCELED.
                VkIxdaNorActivity.this.onBackPressed();
                return Unit.INSTANCE;
            }
        }
        vkAuthToolbar.setNavigationOnClickListener(new CloseClickFunction());

        Bundle extras = getIntent().getExtras();

        List groups;
        if (extras != null) {
            groups = extras.getParcelableArrayList("groups");
        } else {
            groups = null;
        }
        // A missing extras bundle and a missing "groups" key both end up with the fallback list.
        if (groups == null) {
            groups = v_2.a;
        }

        RecyclerView recyclerView = findViewById(R.id.recycler);
        // Orientation 1 is vertical, and false means the layout is not reversed.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, 1, false));
        recyclerView.setAdapter(new GroupListAdapter(groups, new PickGroupFunction(presenter)));
    }

    /**
     * Binds a fixed list given at construction; the item count always follows items.size().
     */
    public static final class GroupListAdapter extends RecyclerView.Adapter {

        public final List<AppsGroupsContainer> items;
        public final l_2<AppsGroupsContainer, Unit> onItemClick;

        public GroupListAdapter(
                List<AppsGroupsContainer> items,
                l_2<? super AppsGroupsContainer, Unit> onItemClick) {
            this.items = items;
            // The unchecked cast narrows the wildcard so that every holder gets the same callback.
            this.onItemClick = (l_2<AppsGroupsContainer, Unit>) onItemClick;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            Intrinsics.checkNotNullParameter(parent, "parent");

            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.vk_community_picker_item, parent, false);
            Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
            return new GroupViewHolder(itemView, onItemClick);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            GroupViewHolder viewHolder = (GroupViewHolder) holder;
            Intrinsics.checkNotNullParameter(viewHolder, "holder");

            AppsGroupsContainer item = items.get(position);
            Intrinsics.checkNotNullParameter(item, "item");

            // The holder, which carries this field, is given to SuggestionClickListener in its
            // constructor; rebinding a recycled row overwrites the field with the new item.
            viewHolder.group = item;
            ((GlideImageFactory) (Object) viewHolder.iconView).showUrl(item.group.photo, viewHolder.imageOptions);
            viewHolder.titleView.setText(item.group.name);
            viewHolder.descriptionView.setText(item.description);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    public static final class GroupViewHolder extends RecyclerView.ViewHolder {

        public static final int FLAG_NONE = 0;
        public final ImageLoader<View> iconView;
        public final TextView titleView;
        public final TextView descriptionView;
        /**
         * Built once per holder and reused on every bind.
         */
        public final ImageLoader.ImageParams imageOptions;
        public AppsGroupsContainer group;

        public GroupViewHolder(View view,
                        l_2<? super AppsGroupsContainer, Unit> onGroupContainerClickListener) {
            super(view);

            Intrinsics.checkNotNullParameter(onGroupContainerClickListener, "onGroupContainerClickListener");

            FrameLayout iconContainer = view.findViewById(R.id.icon_container);
            titleView = view.findViewById(R.id.title);
            descriptionView = view.findViewById(R.id.description);

            ImageTarget<View> target = SuperappServices.getSuperappImage().getLoadingView();

            Context context = view.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "itemView.context");
            // Each holder creates its own loader from the row's context.
            iconView = (ImageLoader<View>) (ImageLoader) ((GlideImageProvider) (Object) target).createLoader(context);

            imageOptions = new ImageLoader.ImageParams(0.0f, null, true,
                    null, 0, null,
                    null, null, null,
                    0.0f, 0, null, false, 8187);

            view.setOnClickListener(new SuggestionClickListener(this, onGroupContainerClickListener));

            // The loader's view can be added to icon_container only after the loader exists, so
            // this runs last in the constructor.
            iconContainer.addView(((ImageHolder) iconView).getView());
        }
    }

    public static final int MAX_WIDTH = DensityUtils.dp(480.0f);
    public static final VkIxdaNorActivity NONE = null;
}
