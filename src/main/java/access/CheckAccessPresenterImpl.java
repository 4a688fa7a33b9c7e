/*
 * Sends the entered code to the auth.checkAccess method and routes the outcome back to the view.
 * submitCode builds the request and adds the session id as token only while the auth state is a
 * ValidationState. It hands the parsed single two ResultHandler instances: type 0 for the response
 * and type 1 for the error. The resulting observer is then registered through addDisposable.
 */
package access;

import android.os.Bundle;

import app.account.ProfileInfoService;
import app.auth.profile.AuthConverter;
import app.requests.ResponseParser;
import app.superapp.SuperappServices;
import api.json.RequestParams;
import auth.verification.AuthState;
import auth.verification.AuthFlowPresenter;
import auth.verification.CodeState;
import jr.u_2;
import logging.AuthWarning;
import logging.Logger2;
import app.util.MiscUtilsKt;
import wr.n_2;

import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

public final class CheckAccessPresenterImpl extends AuthFlowPresenter<CheckAccessView> implements CheckAccessPresenter {

    @Override
    public void submitCode(String code) {
        Intrinsics.checkNotNullParameter(code, "code");
        super.submitCode(code);
        String message = "useCode, info=" + getAuthState();
        Logger2.log(new AuthWarning(message));
        String str;
        // A ValidationState supplies its sessionId as the token; any other state sends the code
        // alone.
        if (getAuthState() instanceof AuthState.ValidationState) {
            str = ((AuthState.ValidationState) getAuthState()).sessionId;
        } else {
            str = null;
        }
        Objects.requireNonNull((ProfileInfoService) SuperappServices.getApi().account);
        RequestParams requestParams = new RequestParams<>("auth.checkAccess", AuthConverter.SESSION_FETCHER);
        if (str != null) {
            RequestParams.putString$default(requestParams, "token", str, 0, 0, 12);
        }
        RequestParams.putString$default(requestParams, "code", code, 0, 0, 12);
        ResponseParser request = MiscUtilsKt.createRequest(requestParams);
        // Both flags are set on the parser before it is turned into a single.
        request.withAuth = true;
        request.withSecret = true;
        u_2 single = ResponseParser.toSingle$default(request, null, 1, null);
        AuthConverter mapper = AuthConverter.ACCOUNT_FETCHER;
        ResultHandler resultHandler = new ResultHandler(this, 0);
        ResultHandler resultHandler1 = new ResultHandler(this, 1);
        qr.h_2 requestParse = new qr.h_2<>(resultHandler, resultHandler1);
        Objects.requireNonNull(requestParse, "observer is null");
        try {
            single.b(new n_2.a_2<>(requestParse, mapper));
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            SuperappServices.throwIfFatal(e);
            NullPointerException npe = new NullPointerException("subscribeActual failed");
            npe.initCause(e);
            throw npe;
        }
        addDisposable(requestParse);
    }

    public CheckAccessPresenterImpl(CodeState codeState, Bundle bundle, String sid, AuthState info) {
        super(codeState, bundle, info);
        // Both sid and info must be non-null, or the check throws.
        Intrinsics.checkNotNullParameter(sid, "sid");
        Intrinsics.checkNotNullParameter(info, "info");
    }
}
