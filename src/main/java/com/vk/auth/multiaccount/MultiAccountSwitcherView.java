/*
 * Hosts a full-size vertical RecyclerView of accounts inside a frame layout. The list's adapter
 * and its swipe-to-logout ItemTouchHelper both report through one SwitcherViewWrapper built around
 * this view. The adapter starts from a SwitcherState made from v_2.a. The view stores itself in
 * the tagged holder only after the list has been attached.
 */
package com.vk.auth.multiaccount;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core2.AppUtils;

import is.v_2;

import kotlin.jvm.internal.Intrinsics;

import ui.multiaccount.LogoutSwipeCallback;
import ui.multiaccount.MultiAccountAdapter;
import ui.multiaccount.SwitcherState;
import multiaccount.SwitcherView;
import ui.multiaccount.SwitcherViewWrapper;

import app.wrap.TaggedHolder;

public final class MultiAccountSwitcherView extends FrameLayout implements SwitcherView {

    /**
     * Its target is set to this view as the constructor's last step, so it never refers to a view
     * whose list is not yet attached.
     */
    public final TaggedHolder holder = new TaggedHolder(22);

    public MultiAccountSwitcherView(Context ctx, AttributeSet set) {
        // getContext() below returns the context passed to super here, which is the result of
        // applyAppTheme and not ctx itself.
        super(AppUtils.applyAppTheme(ctx), set, 0);
        Intrinsics.checkNotNullParameter(ctx, "ctx");

        Intrinsics.checkNotNullParameter(ctx, "ctx");
        // A single wrapper is shared by the adapter and the swipe callback, so both report back
        // through the same object.
        SwitcherViewWrapper switcherViewWrapper = new SwitcherViewWrapper(this);
        RecyclerView recyclerView = new RecyclerView(getContext(), set, 0);
        recyclerView.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
        // return value unused
        getContext();
        // Orientation 1 is LinearLayoutManager.VERTICAL, and false keeps items in top-to-bottom
        // order.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), 1, false));
        v_2 emptyList = v_2.a;
        SwitcherState switcherState = new SwitcherState(emptyList);

        recyclerView.setAdapter(new MultiAccountAdapter(switcherState, switcherViewWrapper));
        // With nested scrolling off, a scrolling parent does not receive nested-scroll events from
        // this list.
        recyclerView.setNestedScrollingEnabled(false);
        Context context = getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        // The swipe callback is given the same wrapper as the adapter and is attached to this list
        // before the list is added to the layout.
        new ItemTouchHelper(new LogoutSwipeCallback(context, switcherViewWrapper)).attachToRecyclerView(recyclerView);
        addView(recyclerView);
        Intrinsics.checkNotNullParameter(this, "view");
        holder.target = this;
    }
}
