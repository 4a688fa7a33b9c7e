/*
 * Stores arguments for later use on a ValidationPresenter. invoke casts its argument, calls
 * requestValidation with the dismiss flag, validation time and repeat flag captured at
 * construction, then returns Unit.
 */
package app.auth4;

import app.font.Intrinsics;
import app.phonevalidation.ValidationPresenter;
import kotlin.Unit;
import rs.Function1;
import ss.Lambda;

public final class ShowFinishAction extends Lambda implements Function1
{
    public final boolean dismissAuth;
    /**
     * Boxed, so a null value passes through to requestValidation unchanged.
     */
    public final Long validationAt;
    public final boolean needRepeatValidation;

    public ShowFinishAction(boolean dismissAuth, Long validationAt, boolean needRepeatValidation)
    {
        super(1);
        this.dismissAuth = dismissAuth;
        this.validationAt = validationAt;
        this.needRepeatValidation = needRepeatValidation;
    }

    @Override
    public final Object invoke(Object obj)
    {
        ValidationPresenter vp = (ValidationPresenter) obj;
        Intrinsics.g(vp, "it");
        vp.requestValidation(dismissAuth, validationAt, needRepeatValidation);
        return Unit.INSTANCE;
    }
}
