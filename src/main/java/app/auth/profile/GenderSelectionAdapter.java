/*
 * Adapts a one-argument function call to the presenter's onGenderSelected method, passing on the
 * selected Gender and returning Unit.
 */
package app.auth.profile;

import app.auth.flow.AuthPresenter;
import app.font.Intrinsics;
import app.signup.Gender;
import functions.Function1;
import lambdas.FunctionReference;
import kotlin.Unit;

public final class GenderSelectionAdapter extends FunctionReference implements Function1 {
    public GenderSelectionAdapter(AuthPresenter authPresenter) {
        // Arguments are the arity (1), the bound receiver, the declaring type ProfileView, and the
        // method's name and signature.
        super(1, authPresenter, ProfileView.class, "onGenderSelected", "onGenderSelected(Lcom/vk/superapp/core/api/models/VkGender;)V", 0);
    }

    @Override
    public final Object invoke(Object p) {
        // The receiver was given as an AuthPresenter but is cast to ProfileView here, so it must
        // implement both.
        ProfileView profileView = (ProfileView) this.receiver;
        Gender p0 = (Gender) p;
        Intrinsics.g(p0, "p0");
        profileView.onGenderSelected(p0);
        return Unit.INSTANCE;
    }
}
