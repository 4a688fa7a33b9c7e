/*
 * Maps results for PassportInteractor's chains by kind. Kinds 0 and 1 take a failure and answer an
 * ApiException with code 100 whose message matches "SAT" by requesting the passport again; other
 * errors are passed on. Kind 2 takes the fetched token holder and loads a profile, through the
 * account API when a token is present and through the sign-up model otherwise.
 */
package passport;

import app.account.ProfileInfoApi;
import api.ApiException;
import app.auth.VkSdkCore;
import app.auth.session.ResultDispatcher;
import app.dispatch.ActionDispatcher;
import app.dispatch.SwitchMapper;
import app.superapp.SuperappServices;
import app.ui3.ValueHolder;
import kotlin.jvm.internal.Intrinsics;

public final class PassportResultMapper implements io.reactivex.functions.Function {
    public final int kind;
    public final PassportInteractor interactor;

    public PassportResultMapper(PassportInteractor passportInteractor, int i) {
        this.kind = i;
        this.interactor = passportInteractor;
    }

    @Override
    public final Object apply(Object obj) {
        int i = this.kind;
        // Set only when both the code and the message test pass.
        boolean z = false;
        PassportInteractor passportInteractor = this.interactor;
        switch (i) {
            case 0:
                Throwable th = (Throwable) obj;
                Intrinsics.checkNotNullParameter(passportInteractor, "this$0");
                Intrinsics.checkNotNullExpressionValue(th, "error");
                // Errors that are not ApiException are never retried.
                if (!(th instanceof ApiException)) {
                    return jr.q_2.i(th);
                }
                ApiException apiException = (ApiException) th;
                // Error 100 mentioning the SAT triggers a new passport request
                if (apiException.code == 100) {
                    String str = apiException.errorMessage;
                    // A null message never matches, so a bare code 100 is passed on as an error.
                    if (str != null && zs.r_2.Z(str, "SAT", false, 2)) {
                        z = true;
                    }
                }
                if (z) {
                    // For example, code 100 with a matching message returns a fresh passport
                    // request, while code 5 falls through to the error below.
                    return passportInteractor.requestPassport(true);
                }
                return jr.q_2.i(th);
            case 1:
                Throwable th2 = (Throwable) obj;
                Intrinsics.checkNotNullParameter(passportInteractor, "this$0");
                Intrinsics.checkNotNullExpressionValue(th2, "error");
                if (!(th2 instanceof ApiException)) {
                    return jr.q_2.i(th2);
                }
                ApiException apiException2 = (ApiException) th2;
                if (apiException2.code == 100) {
                    String str2 = apiException2.errorMessage;
                    if (str2 != null && zs.r_2.Z(str2, "SAT", false, 2)) {
                        z = true;
                    }
                }
                if (z) {
                    // Unlike kind 0, the retry is wrapped together with the original error in an
                    // ActionDispatcher.
                    return new wr.k_2<>(passportInteractor.requestPassport(true), new ActionDispatcher(passportInteractor, th2));
                }
                return jr.q_2.i(th2);
            default:
                ValueHolder valueHolder = (ValueHolder) obj;
                Intrinsics.checkNotNullParameter(passportInteractor, "this$0");
                String str3 = (String) valueHolder.value;
                if (str3 != null) {
                    // With a token, the account API fetches short profile info for it.
                    return new wr.n_2<>(new wr.h_2<>(ProfileInfoApi.ProfileInfoDefaults.fetchProfileShortInfo(SuperappServices.getSuperappApi().account, null, str3, 1, null), new ResultDispatcher(passportInteractor, str3)), new SwitchMapper(str3, 1));
                }
                // Both paths end in a SwitchMapper built from the token, which is null on this
                // sign-up path.
                return new wr.n_2<>(VkSdkCore.instance.getSignUpModel().loadProfile(), new SwitchMapper(str3, 1));
        }
    }
}
