/*
 * Defers a SwitchRunnable for one action holder and its action by 400 ms on the holder's item
 * view, using the holder's clickScheduled flag as a guard.
 */
package app.browser.menu;

import com.vk.superapp.browser.internal.ui.menu.action.HorizontalAction;

import app.task.SwitchRunnable;

public final class ActionClickTask extends ss.m_2 implements rs.a_2 {
    public final BaseActionsViewHolder.ActionViewHolder holder;
    public final HorizontalAction action;

    public ActionClickTask(BaseActionsViewHolder.ActionViewHolder holder, HorizontalAction horizontalAction) {
        super(0);
        this.holder = holder;
        this.action = horizontalAction;
    }

    // Posts the delayed action only once per holder.
    @Override
    public final Object invoke() {
        BaseActionsViewHolder.ActionViewHolder holder = this.holder;
        if (!holder.clickScheduled) {
            // The flag is set before posting and nothing here clears it, so later calls on this
            // holder queue nothing.
            holder.clickScheduled = true;
            holder.itemView.postDelayed(new SwitchRunnable(holder, action), 400L);
        }
        return kotlin.Unit.INSTANCE;
    }
}
