/*
 * Deferred call that, given a ValidationPresenter, passes it the sheet state and close flag
 * captured at construction. The arity of 1 given to Lambda matches the single argument invoke
 * takes, and any other argument type fails the cast.
 */
package app.auth4;

import app.font.Intrinsics;
import app.phonevalidation.ValidationPresenter;
import kotlin.Unit;
import rs.Function1;
import ss.Lambda;

public final class SetSheetStateAction extends Lambda implements Function1
{
    public final AuthStep sheetState;
    public final boolean allowClose;

    public SetSheetStateAction(AuthStep sheetState, boolean allowClose)
    {
        super(1);
        this.sheetState = sheetState;
        this.allowClose = allowClose;
    }

    @Override
    public final Object invoke(Object receiver)
    {
        ValidationPresenter presenter = (ValidationPresenter) receiver;
        Intrinsics.g(presenter, "it");
        presenter.handleResult(sheetState, allowClose);
        return Unit.INSTANCE;
    }
}
