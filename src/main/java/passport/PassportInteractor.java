/*
 * Loads and submits passport profile data as reactive singles. getProfileData builds the fetch
 * from PassportFetchTask and PassportResultMapper, retrying once through requestPassport(true)
 * when a SAT error comes back. submitProfile exchanges the data's SAT for user info and pairs the
 * two.
 */
package passport;

import app.api.auth.SuperappTokenRequest;
import app.auth.AuthComponent;
import app.auth.TokenListener;
import app.auth.VerificationMode;
import app.auth.VkSdkCore;
import app.auth.session.ResultDispatcher;
import app.requests.ResponseParser;
import app.superapp.SuperappServices;
import auth4.UserInfo;
import java.util.Objects;
import app.auth.TokenListener;
import kotlin.jvm.internal.Intrinsics;
import superapp.bridge.ServiceFactory;

public final class PassportInteractor implements PassportProfileContract {
    /**
     * Read from VkSdkCore.config at construction; the constructor throws if config is not yet set.
     */
    public final VerificationMode api;
    /** Told when a SAT token error (code 100) needs the token renewed; the default takes no action. */
    public TokenListener listener = new TokenListener.Default.Stub();

    public PassportInteractor() {
        VkSdkCore vkSdkCore = VkSdkCore.instance;
        AuthComponent authComponent = VkSdkCore.config;
        if (authComponent != null) {
            this.api = authComponent.verificationMode;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("config");
            throw null;
        }
    }

    /**
     * The boolean goes to PassportFetchTask; the result then passes through PassportResultMapper
     * kind 2 to load a profile.
     */
    public final jr.q_2<ProfileProviderData> requestPassport(boolean z) {
        PassportFetchTask passportFetchTask = new PassportFetchTask(this, z);
        return new wr.m_2<>(passportFetchTask).q(io.reactivex.schedulers.Schedulers.io()).j(new PassportResultMapper(this, 2));
    }

    @Override
    public final jr.q_2<kotlin.Pair<UserInfo, ProfileProviderData>> submitProfile(ProfileProviderData profileProviderData) {
        String str = profileProviderData.superappToken;
        // A missing SAT fails at once, without any network call.
        if (str == null) {
            return jr.q_2.i(new IllegalStateException("SAT is null"));
        }
        Objects.requireNonNull((ServiceFactory) SuperappServices.getSuperappApi().httpTransport);
        jr.q_2 single = ResponseParser.toSingle$default(new SuperappTokenRequest(str), null, 1, null);
        // The token request's user info is paired with the data by DataPairMapper kind 0, and
        // errors go to PassportResultMapper kind 1.
        return new wr.r_2<>(new wr.n_2<>(new wr.h_2<>(single, new ResultDispatcher(this, str)), new DataPairMapper(profileProviderData, 0)), new PassportResultMapper(this, 1));
    }

    @Override
    public final jr.q_2<ProfileProviderData> getProfileData() {
        return requestPassport(false).n(new PassportResultMapper(this, 0));
    }
}
