/*
 * Exposes AddAppResultHandler's pickGroup as a one-argument function object, so the group list can
 * report a tapped AppsGroupsContainer.
 */
package com.vk.superapp.browser.internal.ui.ixdanor;

import app.leaderboard.AppsGroupsContainer;
import kotlin.jvm.internal.Intrinsics;
import ixdanor.dialog.AddAppListener;
import ixdanor.dialog.AddAppResultHandler;
import kotlin.Unit;
import rs.l_2;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class PickGroupFunction extends FunctionReferenceImpl implements l_2 {

    /**
     * The handler is stored as receiver, and b casts it to AddAppListener before forwarding.
     */
    public PickGroupFunction(AddAppResultHandler handler) {
        super(1, handler, AddAppListener.class,
                "pickGroup", "pickGroup(Lcom/vk/superapp/api/dto/app/AppsGroupsContainer;)V", 0);
    }

    @Override
    public final Object b(Object o) {
        AppsGroupsContainer group = (AppsGroupsContainer) o;
        Intrinsics.checkNotNullParameter(group, "p0");
        ((AddAppListener) receiver).pickGroup(group);
        // The Unit return satisfies the function contract; the result of pickGroup is not used.
        return Unit.INSTANCE;
    }
}
