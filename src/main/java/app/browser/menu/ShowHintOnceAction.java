/*
 * Zero-argument callback that, on its first run for a holder, posts a SwitchRunnable for the given
 * action to run 400ms later.
 */
package app.browser.menu;

import kotlin.Unit;
import app.functions.NoArgFunction;
import app.lambda.LambdaBase;
import app.task.SwitchRunnable;
import com.vk.superapp.browser.internal.ui.menu.action.OtherAction;

public final class ShowHintOnceAction extends LambdaBase implements NoArgFunction {

    public final OtherActionViewHolder holder;

    public final OtherAction action;

    public ShowHintOnceAction(OtherActionViewHolder otherActionViewHolder, OtherAction otherAction) {
        super(0);
        this.holder = otherActionViewHolder;
        this.action = otherAction;
    }

    @Override
    public final Object invoke() {
        // Schedules the delayed runnable only once per holder.
        if (!this.holder.isActionScheduled) {
            // The flag is per holder, not per action: once it is set, another action bound to the
            // same holder is not scheduled either.
            this.holder.isActionScheduled = true;
            this.holder.itemView.postDelayed(new SwitchRunnable(this.holder, this.action), 400L);
        }
        return Unit.INSTANCE;
    }
}
