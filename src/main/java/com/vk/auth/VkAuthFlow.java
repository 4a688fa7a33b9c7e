/*
 * Builds login streams from several sources (an exchange token, a silent user, an auth state, a
 * ready AuthResult or an external OAuth code) and sends each one through applyAuthPipeline, which
 * adds the shared post-login steps. Request parameters such as the API host, the state revision
 * and the request manager come from the AppContext singleton. The pipeline also reads the static
 * AuthConfigHolder, so that holder must be configured before any login method runs. The flags
 * arguments use bit masks, so each caller's mask decides which of its arguments are kept and which
 * are replaced.
 */
package com.vk.auth;

import android.content.Context;
import android.os.Bundle;

import app.ads.AuthFlow;
import app.auth.AuthMetaInfo;
import app.auth.UserEntries;
import app.auth.VkAuthStubs;
import app.auth.config.AuthConfigHolder;
import app.auth.config.AuthConfig;
import app.auth.session.EventConsumer;
import app.auth.session.ResultDispatcher;
import app.config.AppConfig;
import app.core.AppContext;
import app.core2.AppUtils;
import app.dispatch.ActionDispatcher;
import app.error.ApiError;
import wa.parsing.DispatchAdapter;
import app.oauth.AuthState;
import app.profile.ProfileType;
import app.auth.profile.ProviderInfo;
import app.auth.model.AuthResult;
import app.superapp.SuperappServices;
import auth.token.AppRight;
import auth.token.AuthStateRequest;
import auth.token.ExchangeRequest;
import auth4.AuthDetails;
import auth4.AuthPayload;
import auth4.AuthTarget;
import com.vk.auth.oauth.vk.VkExternalOauthManager;
import com.vk.auth.oauth.vk.VkExternalOauthResult;
import com.vk.dto.common.id.UserId;
import java.util.Iterator;
import java.util.Objects;
import jr.j_2;
import kotlin.jvm.internal.Intrinsics;
import superapp.bridge.ServiceFactory;

public final class VkAuthFlow {
   public static final VkAuthFlow instance = new VkAuthFlow();

   // Bits in flags mark the arguments that take their default value.
   public static j_2 authWithExchangeToken(VkAuthFlow flow, Context context, String exchangeToken, UserId userId, AuthMetaInfo authMetaInfo, AuthPayload payload, AuthTarget authTarget, int flags) {
      // With bit 8 set, AuthMetaInfo.DEFAULT replaces whatever authMetaInfo the caller passed.
      if ((flags & 8) != 0) {
         AuthMetaInfo empty = AuthMetaInfo.EMPTY;
         authMetaInfo = AuthMetaInfo.DEFAULT;
      }

      // This default must be set before the null check below, because callers that set bit 32 pass
      // a null target.
      if ((flags & 32) != 0) {
         authTarget = new AuthTarget(null, false, 3);
      }

      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(exchangeToken, "exchangeToken");
      Intrinsics.checkNotNullParameter(userId, "userId");
      Intrinsics.checkNotNullParameter(authTarget, "authTarget");
      ServiceFactory superappApi = (ServiceFactory) SuperappServices.getSuperappApi().auth;
      Objects.requireNonNull(superappApi);
      AppContext appContext = AppContext.INSTANCE;
      // The request carries the API host, the user id, the token and the current state revision.
      // No initiator is attached.
      j_2 observable = j_2.a(AppUtils.apiRequestWithDefaults(new ExchangeRequest(appContext.getApiHost(), userId, exchangeToken, appContext.getStateRevision(), ExchangeRequest.Initiator.NO_INITIATOR), appContext.getManager(), null, (String)null, false, null, 30)).r().r();
      Intrinsics.checkNotNullExpressionValue(observable, "superappApi.auth\n       …          .toObservable()");
      Context applicationContext = context.getApplicationContext();
      Intrinsics.checkNotNullExpressionValue(applicationContext, "context.applicationContext");
      // Flags 4 set bit 4 only, so the pipeline passes a null state to ResultDispatcher and keeps
      // payload and authTarget as given here. The application context is passed, not the caller's
      // context.
      return applyAuthPipeline(flow, observable, applicationContext, authMetaInfo, (AuthState)null, payload, authTarget, 4);
   }

   /**
    * Chooses between two routes: silent users whose extras mark them as exchange users log in by
    * exchange token, and all others go through silent auth with the given authState.
    */
   public static j_2 authWithSilentUser(VkAuthFlow flow, Context context, AuthState authState, ProviderInfo silentUser, AuthMetaInfo authMetaInfo, String emailSource, int flags) {
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(authState, "authState");
      Intrinsics.checkNotNullParameter(silentUser, "silentUser");
      Intrinsics.checkNotNullParameter(authMetaInfo, "authMetaInfo");
      Bundle extras = (Bundle) silentUser.extras;
      boolean isExchangeUser;
      // A silent user with no extras bundle takes the silent-auth route.
      if (extras != null) {
         isExchangeUser = extras.getBoolean("isExchangeUser");
      } else {
         isExchangeUser = false;
      }

      j_2 result;
      if (isExchangeUser) {
         // Flags 48 include bit 32, so a default AuthTarget replaces the null one. Bit 8 is clear,
         // so the caller's authMetaInfo is kept. The user id sent is UserId.DEFAULT and the
         // payload is null.
         result = authWithExchangeToken(flow, context, silentUser.token, UserId.DEFAULT, authMetaInfo, (AuthPayload)null, (AuthTarget)null, 48);
      } else {
         Context appContext = context.getApplicationContext();
         ServiceFactory authApi = SuperappServices.getSuperappApi().auth;
         String exchangeToken = silentUser.token;
         String name = silentUser.uuid;
         // The silent user's token and uuid are sent together with authState. The last argument is
         // null.
         j_2<AuthResult> silentAuth = ((ServiceFactory) authApi).fetchSilentAuth(authState, exchangeToken, name, (String)null);
         Intrinsics.checkNotNullExpressionValue(appContext, "appContext");
         // Flags 24 are 8 plus 16, so the payload is forced to null and the target becomes a
         // default AuthTarget. Bit 4 is clear, so authState reaches ResultDispatcher.
         result = applyAuthPipeline(flow, silentAuth, appContext, authMetaInfo, authState, (AuthPayload)null, (AuthTarget)null, 24);
      }

      return result;
   }

   /**
    * Turns a source stream of login results into the common login stream: it adds the
    * ActionDispatcher, the AuthFlow step, EventConsumer.SAVE_USER_ID and the ResultDispatcher, in
    * that order, and finishes with the Android main-thread scheduler. Bit 4 drops authState, bit 8
    * drops payload and bit 16 swaps in a default target.
    */
   public static j_2 applyAuthPipeline(VkAuthFlow flow, j_2 source, Context context, AuthMetaInfo authMetaInfo, AuthState authState, AuthPayload payload, AuthTarget authTarget, int flags) {
      AuthState state = null;
      // When bit 4 is set, ResultDispatcher receives a null state even if authState is not null.
      if ((flags & 4) == 0) {
         state = authState;
      }

      if ((flags & 8) != 0) {
         payload = null;
      }

      AuthTarget target = authTarget;
      if ((flags & 16) != 0) {
         target = new AuthTarget(null, false, 3);
      }

      // These three values and config come from the static AuthConfigHolder and are shared by
      // every login that runs.
      UserEntries errorReporter = AuthConfigHolder.getErrorReporter();
      com.vk.auth.main.a_2 authSettings = AuthConfigHolder.getAuthCallbacks();
      VkAuthStubs networkConfig = AuthConfigHolder.getNetworkConfig();
      AuthConfig config = AuthConfigHolder.config;
      // If config was never set, this throws an uninitialized-property exception instead of
      // building a pipeline.
      if (config == null) {
         Intrinsics.throwUninitializedPropertyAccessException("config");
         throw null;
      } else {
         UserEntries userEntries = config.userEntries;
         ActionDispatcher dispatcher = new ActionDispatcher(authMetaInfo, context);
         Objects.requireNonNull(source);
         // AuthFlow receives the payload, the target, the callbacks, the error reporter, the
         // context, the configured user entries and authMetaInfo. The concurrency argument is
         // Integer.MAX_VALUE.
         j_2 pipeline = new vr.w_2<>(source, dispatcher).s(new AuthFlow(payload, target, authSettings, errorReporter, context, userEntries, authMetaInfo), false, Integer.MAX_VALUE);
         EventConsumer saveUserId = EventConsumer.SAVE_USER_ID;
         io.reactivex.functions.Consumer<Object> consumer = or.a_2.d;
         io.reactivex.functions.Action action = or.a_2.c;
         // The user-id saving step is attached before ResultDispatcher, so it comes first in the
         // chain.
         return pipeline.l(saveUserId, consumer, action, action).l(new ResultDispatcher(state, networkConfig), consumer, action, action).w(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
      }
   }

   public static void validateProfile(UserEntries userEntries, Context context, AuthDetails details, AuthResult result) {
      AuthDetails empty = AuthDetails.EMPTY;
      // AuthDetails.NONE skips all work. Other details are checked entry by entry.
      if (details != AuthDetails.NONE) {
         Iterator iterator = details.entries.iterator();
         if (iterator.hasNext()) {
            Objects.requireNonNull(iterator.next());
            throw null;
         } else {
            UserId userId = result.userId;
            String name = details.name;
            String exchangeToken = details.exchangeToken;
            // The stored profile type value is mapped through ProfileType.Companion. A value it
            // cannot map becomes NORMAL.
            ProfileType profileType = ProfileType.Companion.fromValue(details.profileType.getValue());
            if (profileType == null) {
               profileType = ProfileType.NORMAL;
            }

            Intrinsics.checkNotNullParameter(userId, "userId");
            Intrinsics.checkNotNullParameter(name, "name");
            Intrinsics.checkNotNullParameter(exchangeToken, "exchangeToken");
            Intrinsics.checkNotNullParameter(profileType, "profileType");
         }
      }
   }

   /**
    * Asks the server for a login from an existing auth state. The request combines the client id
    * from the config, the state revision and three settings: fast login enabled, auth source and
    * silent allowed. The response is mapped with RESPONSE_MAPPER.
    */
   public final j_2<AuthResult> loginSilently(Context context, AuthState authState, AuthMetaInfo authMetaInfo) {
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(authState, "authState");
      Intrinsics.checkNotNullParameter(authMetaInfo, "authMetaInfo");
      com.vk.auth.main.a_2 authSettings = AuthConfigHolder.getAuthCallbacks();
      AuthConfigHolder.getNetworkConfig();
      Context appContext = context.getApplicationContext();
      ServiceFactory authApi = SuperappServices.getSuperappApi().auth;
      boolean fastLoginEnabled = authSettings.getFastLogin().isEnabled();
      String authSource = authSettings.getAuthSource();
      boolean silentAllowed = authSettings.isSilentAllowed();
      Objects.requireNonNull((ServiceFactory) authApi);
      Intrinsics.checkNotNullParameter(authState, "authState");
      AppContext apiContext = AppContext.INSTANCE;
      AppConfig config = AppContext.config;
      // AppContext.config must be initialized before this call, otherwise it throws here.
      if (config == null) {
         Intrinsics.throwUninitializedPropertyAccessException("config");
         throw null;
      } else {
         String clientId = config.settings.clientIdProvider.invoke();
         int stateRevision = apiContext.getStateRevision();
         AuthStateRequest request = new AuthStateRequest(authState, clientId, (String)null, stateRevision, fastLoginEnabled, authSource, silentAllowed);
         j_2 observable = j_2.a(AppUtils.apiRequestWithDefaults(request, apiContext.getManager(), null, (String)null, false, null, 30)).y(DispatchAdapter.RESPONSE_MAPPER);
         Intrinsics.checkNotNullExpressionValue(appContext, "appContext");
         // Flags 24 keep authState for ResultDispatcher but null the payload and use a default
         // target.
         return applyAuthPipeline(this, observable, appContext, authMetaInfo, authState, (AuthPayload)null, (AuthTarget)null, 24);
      }
   }

   /**
    * Runs an AuthResult the caller already has through the same post-login steps, with no network
    * request.
    */
   public final j_2<AuthResult> loginWithUser(Context context, AuthResult authResult, AuthMetaInfo authMetaInfo) {
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(authMetaInfo, "authMetaInfo");
      vr.t_2<AuthResult> source = new vr.t_2<>(authResult);
      // Flags 28 are 4, 8 and 16, so the state and payload are dropped and a default target is
      // used. The source is already placed on the main-thread scheduler before the pipeline is
      // added.
      return applyAuthPipeline(this, source.w(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()), context, authMetaInfo, null, null, null, 28);
   }

   public final j_2<AuthResult> loginWithExternalOauth(Context appContext, VkExternalOauthResult.Success data, AuthMetaInfo authMetaInfo) {
      Intrinsics.checkNotNullParameter(appContext, "appContext");
      Intrinsics.checkNotNullParameter(data, "data");
      Intrinsics.checkNotNullParameter(authMetaInfo, "authMetaInfo");
      VkExternalOauthResult.OAuth oauth = data.getOauth();
      // A success with no OAuth data fails at once with an ApiError and sends no request.
      if (oauth == null) {
         return j_2.o(new ApiError((Throwable) null, 1));
      } else {
         AppContext apiContext = AppContext.INSTANCE;
         // The code and code verifier are exchanged together with the redirect URL from
         // VkExternalOauthManager. The external OAuth path uses flags 28, like loginWithUser.
         return applyAuthPipeline(this, j_2.a(AppUtils.apiRequestWithDefaults(new AppRight(apiContext.getApiHost(), apiContext.getStateRevision(), oauth.getCodeVerifier(), oauth.getCode(), VkExternalOauthManager.INSTANCE.getVkExternalRedirectUrl(appContext)), apiContext.getManager(), null, (String)null, false, null, 30)), appContext, authMetaInfo, null, null, null, 28);
      }
   }
}
