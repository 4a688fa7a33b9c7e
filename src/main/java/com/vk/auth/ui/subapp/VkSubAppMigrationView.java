/*
 * Lays out the sub-app migration screen: a title naming the app, a scrollable list of migration
 * items shown through MigrationInfoAdapter, a shadow over the list, and an embedded
 * VkFastLoginView that carries the login and consent actions. The constructor inflates and wires
 * the views once. The setters then forward data and callbacks to the fast-login view, the title or
 * the adapter. setUnderlayVisible switches between two looks of the fast-login block by toggling
 * the underlay, its background, its info header and its top margin together.
 */
package com.vk.auth.ui.subapp;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.vk.auth.ui.fastlogin.VkFastLoginView;

import app.ui3.DensityUtils;

import app.ads.ActionDispatcher;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.migration.MigrationInfoAdapter;

import rs.a_2;

import ru.pelraro.mailnews.R;

import auth4.SubAppInfoItem;

import app.core2.AppUtils;

import fastlogin.VkFastLoginNoNeedDataUserInfo;

import app.ui4.ViewUtilsKt;

public final class VkSubAppMigrationView extends LinearLayout {
    public static final int INIT_MARKER;
    public final MigrationInfoAdapter adapter;
    public final VkFastLoginView fastLoginView;
    public final ImageView shadowView;
    public final TextView titleView;
    public final View underlayContainer;

    static {
        INIT_MARKER = 0;
    }

    public VkSubAppMigrationView(Context ctx, AttributeSet attributeSet) {
        super(AppUtils.applyAppTheme(ctx), attributeSet, 0);
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        // The adapter is created before inflation so it can be attached to the list as soon as the
        // list is found.
        this.adapter = new MigrationInfoAdapter();
        // Orientation 1 is LinearLayout.VERTICAL, which stacks the inflated children from top to
        // bottom.
        setOrientation(1);
        LayoutInflater.from(getContext()).inflate(R.layout.vk_sub_app_migration_view_layout, this, true);
        View viewFindViewById = findViewById(R.id.migration_items);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById, "findViewById(R.id.migration_items)");
        ((RecyclerView) viewFindViewById).setAdapter(this.adapter);
        View viewFindViewById2 = findViewById(R.id.title);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById2, "findViewById(R.id.title)");
        this.titleView = (TextView) viewFindViewById2;
        View viewFindViewById3 = findViewById(R.id.fast_login_view);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById3, "findViewById(R.id.fast_login_view)");
        this.fastLoginView = (VkFastLoginView) viewFindViewById3;
        View viewFindViewById4 = findViewById(R.id.migration_shadow);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById4, "findViewById(R.id.migration_shadow)");
        ImageView imageView = (ImageView) viewFindViewById4;
        this.shadowView = imageView;
        View viewFindViewById5 = findViewById(R.id.migration_scroll_view);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById5, "findViewById(R.id.migration_scroll_view)");
        NestedScrollView nestedScrollView = (NestedScrollView) viewFindViewById5;
        View viewFindViewById6 = findViewById(R.id.underlay_container);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById6, "findViewById(R.id.underlay_container)");
        this.underlayContainer = viewFindViewById6;
        // The shadow starts VISIBLE (0) only when the list can already scroll upward, and GONE (8)
        // otherwise. The scroll listener registered next receives later scroll changes.
        imageView.setVisibility(nestedScrollView.canScrollVertically(-1) ? 0 : 8);
        nestedScrollView.setOnScrollChangeListener(new ActionDispatcher(this));
    }

    public final void setFastLoginViewCallback(VkFastLoginView.Callback callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.fastLoginView.setCallback(callback);
    }

    public final void setOnConsentClickListener(final a_2<Unit> callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        // A click on the fast-login view's terms link runs the consent callback with no arguments.
        this.fastLoginView.getTermsMore$core_release().setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                a_2 action = callback;
                int i = VkSubAppMigrationView.INIT_MARKER;
                Intrinsics.checkNotNullParameter(action, "$tmp0");
                action.invoke();
            }
        });
    }

    public final void setShortUserInfo(VkFastLoginNoNeedDataUserInfo userInfo) {
        Intrinsics.checkNotNullParameter(userInfo, "userInfo");
        this.fastLoginView.setNoNeedData(userInfo);
    }

    public final void setSubAppMigrationItems(List<SubAppInfoItem> items) {
        Intrinsics.checkNotNullParameter(items, "items");
        // The new list is presized to the size of the input collection.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(items, 10));
        Iterator<SubAppInfoItem> it = items.iterator();
        if (it.hasNext()) {
            SubAppInfoItem item = it.next();
            Intrinsics.checkNotNullParameter(item, "infoItem");
            throw null;
        }
        MigrationInfoAdapter migrationInfoAdapter = this.adapter;
        migrationInfoAdapter.getClass();
        Intrinsics.checkNotNullParameter(arrayList, "migrationItems");
        // Clears and refills the adapter's item list, then refreshes the whole list, so items from
        // an earlier call never linger.
        migrationInfoAdapter.items.clear();
        migrationInfoAdapter.items.addAll(arrayList);
        migrationInfoAdapter.notifyDataSetChanged();
    }

    public final void setSubAppName(String appName) {
        Intrinsics.checkNotNullParameter(appName, "appName");
        // Inserts the app name into the migration title string resource.
        this.titleView.setText(getContext().getString(R.string.vk_connect_migration_title_vkid, appName));
    }

    public final void setUnderlayVisible(boolean visible) {
        ViewUtilsKt.setVisibleOrGone(this.underlayContainer, visible);
        this.fastLoginView.setNiceBackgroundEnabled(visible);
        ViewUtilsKt.setVisibleOrGone(this.fastLoginView.getInfoHeader$core_release(), !visible);
        // With the underlay shown, the fast-login view is pulled up 16dp so it overlaps the
        // underlay. Otherwise it sits 16dp below the content above it.
        ViewUtilsKt.setTopMargin(this.fastLoginView, visible ? DensityUtils.dpToPx(-16) : DensityUtils.dpToPx(16));
    }
}
