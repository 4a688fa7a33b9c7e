/*
 * Holds seven values captured at construction and, as a Function, turns an incoming AuthResult
 * into a chained result. apply copies the result twice to attach the payload and the target, then
 * passes it to the third captured object's f. On what that returns it chains an AuthEventConsumer
 * and an AuthResultMapper, records an access-token analytics event and returns the chain. Which
 * objects the generic fields hold depends on which constructor built the instance.
 */
package app.ads;

import android.content.Context;

import app.auth.AuthMetaInfo;
import app.auth.UserEntries;
import jr.Observable;
import auth4.AuthPayload;
import auth4.AuthTarget;
import events.AuthEvent;
import mr.Action2;
import mr.Consumer;
import mr.Function;
import or.Functions;
import analytics4.Analytics;
import app.auth.session.AuthEventConsumer;
import app.auth.model.AuthResult;

import java.util.List;

/**
 * Shared class for two captured call sites; the meaning of the captured values
 * depends on the constructor used.
 */
public final class AuthFlow implements com.my.target.v0_2.b_2, Function {
    /**
     * Generic captured slots whose runtime types differ between the two constructors, so every
     * reader must cast to the types its constructor stored.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Context context;
    public final Object sixth;

    /**
     * Applies this function to the given argument.
     *
     * @param o the function argument
     */
    @Override
    public Object apply(Object o) {
        AuthPayload authPayload = (AuthPayload) first;
        AuthTarget authTarget = (AuthTarget) second;
        com.vk.auth.main.a_2 authModel = (com.vk.auth.main.a_2) third;
        UserEntries authInfo = (UserEntries) fourth;
        Context appContext = context;
        UserEntries authMeta = (UserEntries) fifth;
        AuthMetaInfo authMetaInfo = (AuthMetaInfo) sixth;
        AuthResult authResult = (AuthResult) o;
        // The inner copy supplies only authPayload and the outer copy only authTarget, so
        // updatedResult carries both; all other arguments are null, false or zero.
        AuthResult updatedResult = AuthResult.copy(AuthResult.copy(authResult, null, null, null, false, 0, null,
                null, null, null, 0, null, 0,
                authPayload, null, 12287), null, null, null, false, 0, null,
                null, null, null, 0, null, 0,
                null, authTarget, 8191);
        jr.j_2 authenticate = authModel.f(updatedResult);
        AuthEventConsumer eventConsumer = new AuthEventConsumer(authInfo, appContext, updatedResult, authMeta, authMetaInfo);
        io.reactivex.functions.Consumer<Object> emptyConsumer = Functions.EMPTY_CONSUMER;
        io.reactivex.functions.Action emptyAction = Functions.EMPTY_ACTION;
        // The event consumer gets the updated result plus both UserEntries, the context and the
        // meta info; the other three handlers are library no-ops.
        jr.j_2 result = authenticate.l(eventConsumer, emptyConsumer, emptyAction, emptyAction)
                .v(new AuthResultMapper(updatedResult));

        // Tracked synchronously on every apply call, before the returned chain is used by the
        // caller.
        Analytics.INSTANCE.track(AuthEvent.AuthEventType.ACCESS_TOKEN_PROVIDED, null);

        return result;
    }

    /**
     * Ad engine objects fill the same generic fields; context keeps its own field and the prefs
     * cache goes to sixth.
     */
    public AuthFlow(com.my.target.c0_2 engine, com.my.target.c0_2.b_2 engineListener, com.my.target.y1_2 loader,
                    List entries, com.my.target.v0_2 service, Context context,
                    PrefsCache prefsCache) {
        this.first = engine;
        this.second = engineListener;
        this.third = loader;
        this.fourth = entries;
        this.fifth = service;
        this.context = context;
        this.sixth = prefsCache;
    }

    /**
     * The order of assignments matches the casts in apply: authInfo to fourth, appContext to
     * context, authMeta to fifth.
     */
    public AuthFlow(AuthPayload authPayload, AuthTarget authTarget, com.vk.auth.main.a_2 authModel,
                    UserEntries authInfo, Context appContext, UserEntries authMeta,
                    AuthMetaInfo authMetaInfo) {
        this.first = authPayload;
        this.second = authTarget;
        this.third = authModel;
        this.fourth = authInfo;
        this.context = appContext;
        this.fifth = authMeta;
        this.sixth = authMetaInfo;
    }
}
