/*
 * Wraps several unrelated one-argument callbacks in one Kotlin function reference. callbackId
 * chooses which callback runs on invoke and what type the receiver and argument must be. Id 0
 * opens the credential dialog for a LoginPresenter, and 1 shows a credential chooser for a
 * FastLoginPresenter. Id 2 returns its string argument, and 3 returns a chosen user from a
 * SearchFragment to the calling activity. Any other id logs a Throwable through an ErrorLogger.
 */
package app.auth.login2;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;

import app.aliexpress.AliexpressView;
import app.dispatch2.ActionThunk;
import app.log.ErrorLogger;
import logging.Logger2;
import app.search2.SearchFragment;
import app.list.UserItem;
import auth4.AuthCredentials;
import fastlogin.CredentialSelectionClosed;
import fastlogin.FastLoginPresenter;

public final class LoginCallbackAdapter extends FunctionReference implements rs.l_2 {
    public final int callbackId;

    /**
     * The reflection metadata passed to the superclass names only two targets: id 3 reports the
     * fragment's profile-click handler, and every other id reports the presenter's
     * askUserForCredentials.
     */
    public LoginCallbackAdapter(Object receiver, int callbackId) {
        super(1, receiver, callbackId != 3 ? LoginPresenter.class : SearchFragment.class, callbackId != 3 ? "askUserForCredentials" : "handleUserProfileClick", callbackId != 3 ? "askUserForCredentials(Lcom/vk/superapp/api/dto/auth/VkAuthCredentials;)V" : "handleUserProfileClick(Lcom/vk/superapp/api/dto/user/WebUserShortInfo;)V", 0);
        this.callbackId = callbackId;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (callbackId) {
            case 0: {
                AuthCredentials authCredentials = (AuthCredentials) p1;
                Intrinsics.checkNotNullParameter(authCredentials, "p0");
                LoginPresenter loginPresenter = (LoginPresenter) this.receiver;
                // A detached view (null) shows nothing. Any exception while showing the dialog is
                // logged instead of thrown, and Unit is still returned; case 1 handles errors the
                // same way.
                try {
                    LoginView authView = (LoginView) loginPresenter.getView();
                    if (authView != null) {
                        authView.showSmartLockDialog(new SmartLockAgreedAction(loginPresenter, authCredentials),
                                new SmartLockCanceledAction(loginPresenter));
                    }
                } catch (Throwable e) {
                    Logger2.log(new Logger2.Failure(e));
                }
                return Unit.INSTANCE;
            }
            case 1: {
                AuthCredentials authCredentials = (AuthCredentials) p1;
                Intrinsics.checkNotNullParameter(authCredentials, "p0");
                FastLoginPresenter fastLoginPresenter = (FastLoginPresenter) this.receiver;
                try {
                    new AliexpressView(fastLoginPresenter.context, 2).show(new ActionThunk(fastLoginPresenter, authCredentials), CredentialSelectionClosed.INSTANCE);
                } catch (Throwable e) {
                    Logger2.log(new Logger2.Failure(e));
                }
                return Unit.INSTANCE;
            }
            case 2: {
                String str = (String) p1;
                Intrinsics.checkNotNullParameter(str, "p0");
                return str;
            }
            case 3: {
                // The people search's row hands its user (app.list.UserItem).
                UserItem user = (UserItem) p1;
                Intrinsics.checkNotNullParameter(user, "p0");
                Fragment fragment = (SearchFragment) this.receiver;
                // The activity result carries the user's id under "user_id" with code -1
                // (Activity.RESULT_OK). Finishing the activity delivers it to the activity that
                // started it.
                Intent intent = new Intent();
                intent.putExtra("user_id", user.id);
                fragment.requireActivity().setResult(-1, intent);
                fragment.requireActivity().finish();
                return Unit.INSTANCE;
            }
            default: {
                // The default branch assumes the receiver is an ErrorLogger and the argument a
                // Throwable; any other pairing fails with a ClassCastException.
                Throwable throwable = (Throwable) p1;
                ((ErrorLogger) this.receiver).log(throwable);
                return Unit.INSTANCE;
            }
        }
    }
}
