/*
 * Adapts one of two presenter callbacks to a single-argument function, with the branch picked by
 * kind when the object is built. With kind 0 the receiver is a LoginPasswordPresenter and the
 * argument is credentials, and invoke asks the view for smart-lock permission, wiring continue and
 * cancel actions back to that presenter. Any other kind treats the receiver as a
 * FastLoginPresenter and forwards the argument as a phone string. The receiver and argument types
 * must match the kind, or the casts in invoke throw ClassCastException.
 */
package app.auth.login3;

import app.font.Intrinsics;
import auth4.AuthCredentials;
import kotlin.Unit;
import java.util.Objects;
import fastlogin.FastLoginPresenter;
import rs.Function1;
import ss.FunctionReference;
import logging.Logger2;

public final class AskCredentialsReference extends FunctionReference implements Function1
{
    /**
     * Only 0 has its own branch in invoke; every other value goes to the phone branch.
     */
    public final int kind;

    public AskCredentialsReference(Object receiver, int kind)
    {
        super(1, receiver, LoginPasswordPresenter.class, "askUserForCredentials",
                "askUserForCredentials(Lcom/vk/superapp/api/dto/auth/VkAuthCredentials;)V", 0);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object object)
    {
        switch (kind)
        {
            case 0: // LoginPasswordPresenter.askUserForCredentials
                AuthCredentials credentials = (AuthCredentials) object;
                Intrinsics.g(credentials, "p0");
                LoginPasswordPresenter presenter = (LoginPasswordPresenter) this.receiver;
                Objects.requireNonNull(presenter);
                // A failure while showing the permission prompt is logged and swallowed, so the
                // caller still gets Unit.
                try
                {
                    LoginPasswordView view = presenter.getView();
                    // With no view attached nothing is shown and the credentials are dropped.
                    if (view != null)
                    {
                        view.askSmartLockPermission(new ContinueAction(presenter, credentials), new SmartLockCancelAction(presenter));
                    }
                }
                catch (Throwable throwable)
                {
                    Logger2.log(new Logger2.Failure(throwable));
                }
                return Unit.INSTANCE;

            default:
                String phone = (String) object;
                Intrinsics.g(phone, "p0");
                ((FastLoginPresenter) this.receiver).onPhoneSelected(phone);
                return Unit.INSTANCE;
        }
    }
}
