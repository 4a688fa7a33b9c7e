/*
 * One click listener class serves the migration password view's buttons, each instance picking its
 * behaviour by a fixed action code. Every branch works through the view's presenter and that
 * presenter's host.
 */
package app.vkauth.ui;

import android.view.View;

import analytics4.FunnelNavigator;
import analytics4.RestoreAccountAction;

import auth.askpassword.AskPasswordPresenter;

import com.vk.auth.ui.password.migrationpassword.VkcMigrationPasswordView;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class PasswordViewClickListener implements View.OnClickListener {
    /**
     * Fixed at construction. It chooses the branch in onClick each time.
     */
    public final int action;

    public final VkcMigrationPasswordView view;

    public PasswordViewClickListener(VkcMigrationPasswordView view, int action) {
        this.action = action;
        this.view = view;
    }

    @Override
    public final void onClick(View view) {
        // Action 0 opens account restore, 1 submits the typed password, and any other value runs
        // the host's cancel (the way out of the migration).
        switch (this.action) {
            case 0:
                VkcMigrationPasswordView vkcMigrationPasswordView = this.view;
                Intrinsics.checkNotNullParameter(vkcMigrationPasswordView, "this$0");
                AskPasswordPresenter askPasswordPresenter = vkcMigrationPasswordView.presenter;
                // A null presenter throws here, before any restore action starts.
                Objects.requireNonNull(askPasswordPresenter);
                FunnelNavigator.runIfAuthorized(new RestoreAccountAction(null));
                // onError is reported to the host after the restore action is handed to
                // FunnelNavigator, whatever that call does.
                askPasswordPresenter.host.onError();
                return;
            case 1:
                VkcMigrationPasswordView vkcMigrationPasswordView2 = this.view;
                Intrinsics.checkNotNullParameter(vkcMigrationPasswordView2, "this$0");
                // The password is read at click time, so the presenter gets the current text.
                vkcMigrationPasswordView2.presenter.submitPassword(vkcMigrationPasswordView2.passwordView.getPassword());
                return;
            default:
                VkcMigrationPasswordView vkcMigrationPasswordView3 = this.view;
                Intrinsics.checkNotNullParameter(vkcMigrationPasswordView3, "this$0");
                vkcMigrationPasswordView3.presenter.host.onCancelled();
                return;
        }
    }
}
