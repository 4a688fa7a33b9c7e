/*
 * Shows a paginated friends list for choosing one or several users and returns the chosen ids as a
 * long array in the result intent. onCreate reads the "isMulti", "appId" and "title" extras,
 * builds the presenter and an adapter that reports selection changes through
 * UsersSelectedFunction, copies the multi-select flag into both, and binds pagination to the
 * recycler view. In single-select mode a selection change finishes the screen at once. In
 * multi-select mode the confirm menu item, enabled and tinted from the adapter's selectedIds,
 * returns the whole selection.
 */
package com.vk.superapp.browser.internal.ui.friends;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vk.dto.common.id.UserId;
import com.vk.lists.c_2;
import com.vk.lists.RecyclerPaginatedView;

import kotlin.jvm.internal.Intrinsics;
import f.g_2;
import friendspicker.FriendsAdapter;
import friendspicker.FriendsPickerPresenter;
import friendspicker.FriendsPickerView;
import app.ads.ViewClickHandler;
import app.ui3.DensityUtils;
import app.sdk.WebViewCustomizer;
import app.superapp.SuperappServices;
import superapp.bridge.ServiceFactory;
import app.theme.ThemeUtils;
import internal.InternalUi;
import app.ui4.ViewUtilsKt;

import i0.b_2;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Objects;
import java.util.Set;

import ru.pelraro.mailnews.R;

public final class VkFriendsPickerActivity extends g_2 implements FriendsPickerView {

    /**
     * Assigned in onCreate; each later read throws an uninitialized-property exception while it is
     * still null, so callbacks that arrive before onCreate fail.
     */
    public FriendsPickerPresenter presenter;

    /**
     * False when the intent has no extras; it is copied into presenter.isMulti and
     * adapter.multiSelect so that all three agree.
     */
    public boolean multiSelect;

    /**
     * Must be assigned before pagination is bound, because that step reads it back through
     * presenter.view.
     */
    public RecyclerPaginatedView recyclerPaginatedView;

    /**
     * Its selectedIds drives both the confirm item's state and the ids returned on confirm.
     */
    public FriendsAdapter friendsAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        InternalUi internalUi = SuperappServices.getSuperappInternalUi();
        WebViewCustomizer customizer = SuperappServices.getSuperappUi();
        int themeResId = ((ServiceFactory) internalUi).getThemeStyle(customizer);

        // The theme has to be applied before super.onCreate and setContentView, so the inflated
        // views pick it up.
        setTheme(themeResId);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vk_friends_list);

        Bundle extras = getIntent().getExtras();
        this.multiSelect = (extras != null) && extras.getBoolean("isMulti");

        Bundle extras2 = getIntent().getExtras();
        // Falls back to 0 when there are no extras; getLong also yields 0 when the key is missing.
        long appId = (extras2 != null) ? extras2.getLong("appId") : 0L;

        this.presenter = new FriendsPickerPresenter(this, appId);
        // The adapter shows presenter.items, and each selection change goes through
        // UsersSelectedFunction back to this activity.
        FriendsAdapter friendsAdapter = new FriendsAdapter(presenter.items,
                new UsersSelectedFunction(this));
        this.friendsAdapter = friendsAdapter;

        FriendsPickerPresenter presenter = this.presenter;
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }
        boolean multiSelect = this.multiSelect;
        presenter.isMulti = multiSelect;
        // The adapter is redrawn only when its flag actually differs, which avoids a full rebind
        // when nothing changed.
        if (friendsAdapter.multiSelect != multiSelect) {
            friendsAdapter.multiSelect = multiSelect;
            friendsAdapter.notifyDataSetChanged();
        }

        Toolbar toolbar = findViewById(R.id.toolbar);
        String title;
        Bundle extras3 = getIntent().getExtras();
        if (extras3 != null) {
            title = extras3.getString("title", "");
        } else {
            title = null;
        }
        if (title == null) {
            title = "";
        }
        // A missing or empty title falls back by mode: for example, isMulti true with no "title"
        // extra gives vk_select_friends, and false gives vk_select_friend.
        if (title.length() == 0) {
            if (multiSelect) {
                title = getString(R.string.vk_select_friends);
                Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.vk_select_friends)");
            } else {
                title = getString(R.string.vk_select_friend);
                Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.vk_select_friend)");
            }
        }
        toolbar.setTitle(title);
        setSupportActionBar(toolbar);

        Context context = toolbar.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        toolbar.setNavigationIcon(ThemeUtils.getTintedDrawable(context, R.drawable.vk_icon_cancel_24, R.attr.vk_accent));
        toolbar.setNavigationOnClickListener(new ViewClickHandler(this));
        toolbar.setNavigationContentDescription(getString(R.string.vk_accessibility_close));

        RecyclerPaginatedView recyclerPaginatedView = findViewById(R.id.recycler);
        RecyclerView recyclerView = recyclerPaginatedView.getRecyclerView();
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerPaginatedView.getContext()));
        // An 8 dp top padding with clipToPadding off lets rows scroll into the padded area instead
        // of being cut off at it.
        ViewUtilsKt.setPaddingTop(recyclerView, DensityUtils.dp(8.0f));
        recyclerView.setClipToPadding(false);
        FriendsAdapter friendsAdapter2 = this.friendsAdapter;
        if (friendsAdapter2 != null) {
            recyclerPaginatedView.setAdapter(friendsAdapter2);
            recyclerPaginatedView.setSwipeRefreshEnabled(true);
            // This assignment comes before the pagination binding below, which fetches this view
            // through the presenter.
            this.recyclerPaginatedView = recyclerPaginatedView;

            FriendsPickerPresenter presenter2 = this.presenter;
            if (presenter2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("presenter");
                throw null;
            }
            // The builder is created from the presenter and bound to the recycler view that
            // presenter.view exposes, which is this activity, so binding happens only after
            // recyclerPaginatedView is set.
            c_2.a_2 paginationHelperBuilder = new c_2.a_2(presenter2);
            paginationHelperBuilder.c = 50;
            VkFriendsPickerActivity pickerActivity = (VkFriendsPickerActivity) presenter2.view;
            Objects.requireNonNull(pickerActivity);
            RecyclerPaginatedView itemView = pickerActivity.recyclerPaginatedView;
            if (itemView != null) {
                SuperappServices.bindPaginatedList(paginationHelperBuilder, itemView);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("friendsAdapter");
            throw null;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        Intrinsics.checkNotNullParameter(menu, "menu");

        // Single-select mode adds no menu items, because a selection there returns immediately.
        if (this.multiSelect) {
            getMenuInflater().inflate(R.menu.vk_friends_picker, menu);
            FriendsAdapter friendsAdapter = this.friendsAdapter;
            if (friendsAdapter != null) {
                // This becomes true as soon as a single id is selected.
                boolean selectedMany = !friendsAdapter.selectedIds.isEmpty();
                MenuItem findItem = menu.findItem(R.id.action_confirm);
                if (findItem != null) {
                    findItem.setEnabled(selectedMany);
                }

                // With an empty selection, confirm is disabled and tinted with the faded accent;
                // otherwise it uses the full accent.
                int id = selectedMany ? R.attr.vk_accent : R.attr.vk_accent_alpha10;
                if (findItem != null) {
                    int color = ThemeUtils.resolveColor(this, id);
                    Intrinsics.checkNotNullParameter(findItem, "<this>");
                    ColorStateList iconTint = ColorStateList.valueOf(color);
                    // Items of type b_2 are tinted through that type; for other items the tint is
                    // applied only on API 26 and above, and below that this code leaves them as
                    // they are.
                    if (findItem instanceof b_2) {
                        b_2 compatMenuItem = (b_2) findItem;
                        compatMenuItem.setIconTintList(iconTint);
                    } else if (Build.VERSION.SDK_INT >= 26) {
                        o0.m_2.i(findItem, iconTint);
                    }
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("friendsAdapter");
                throw null;
            }
        }
        // Returning true keeps the menu displayed; in single-select mode it is simply empty.
        return true;
    }

    @Override
    public void onDestroy() {
        FriendsPickerPresenter friendsPickerPresenter = this.presenter;
        if (friendsPickerPresenter != null) {
            // The presenter's disposables are released before the framework tears the activity
            // down.
            friendsPickerPresenter.disposables.dispose();
            super.onDestroy();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        throw null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "item");

        boolean handled = true;
        // Confirm returns the adapter's whole selectedIds set in its insertion order; any other
        // item, such as home, goes to the superclass.
        if (menuItem.getItemId() == R.id.action_confirm) {
            FriendsPickerPresenter friendsPickerPresenter = this.presenter;
            if (friendsPickerPresenter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("presenter");
                throw null;
            }
            FriendsAdapter friendsAdapter = this.friendsAdapter;
            if (friendsAdapter != null) {
                LinkedHashSet selectedIds = friendsAdapter.selectedIds;
                Objects.requireNonNull(friendsPickerPresenter);
                Intrinsics.checkNotNullParameter(selectedIds, "userIds");
                ((VkFriendsPickerActivity) friendsPickerPresenter.view).returnSelectedUsers(selectedIds);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("friendsAdapter");
                throw null;
            }
        } else {
            handled = super.onOptionsItemSelected(menuItem);
        }
        return handled;
    }

    /**
     * Each UserId is mapped to its long value in iteration order, so {5, 9} becomes [5, 9] under
     * "result_ids" and an empty set gives an empty array. The result code -1 is RESULT_OK, and the
     * activity then finishes.
     */
    public void returnSelectedUsers(Set<UserId> set) {
        Intent intent = new Intent();
        // The set is a Collection, so its size sets the list capacity and the default of 10 is not
        // used.
        ArrayList<Long> arrayList = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(set, 10));

        Iterator<UserId> it = set.iterator();
        while (it.hasNext()) {
            arrayList.add(Long.valueOf(it.next().getValue()));
        }
        intent.putExtra("result_ids", CollectionsKt.toLongArray(arrayList));
        setResult(-1, intent);
        finish();
    }

    public static final int DEFAULT_VALUE = 0;
}
