/*
 * Trades a login and credential for full auth details. execute first stores the credentials on the
 * manager, then combines the exchange-token, users.get and account.getInfo calls through
 * ZIP_AUTH_DETAILS into one AuthDetails. An ApiException whose JSON carries signup data becomes a
 * SignupRequiredException. Every other error propagates unchanged, and rethrowUnchecked lets
 * checked throwables through without a throws clause.
 */
package auth.token;

import account.AccountField;
import account.AccountInfo;
import api.calls.ApiMethodCall;
import api.parsers.ParserRegistry;
import api.request.ApiCall;
import api.request.ApiMethod;
import api.results.ExchangeTokenResult;
import api.tokens.TokenParsers;
import app.api.user.ApiUser;
import api.users.UserField;
import app.base.ApiRequest;
import app.core2.AppUtils;
import api.ApiException;
import app.exceptions.SignupRequiredException;
import app.requests.ResponseParser;
import app.signup.SignupInfo;
import app.task.ApiManager2;
import app.util.MiscUtilsKt;
import auth.AuthCommand;
import auth4.AuthDetails;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import org.json.JSONObject;

public final class ExchangeTokenRequest extends ApiRequest {
    public final String login;
    public final String credential;
    public final int appId;
    public final long expiry;
    /**
     * The three API method descriptions are built once in the constructor and reused on each
     * execute call.
     */
    public final ApiMethod<ExchangeTokenResult> exchangeTokenCall;
    public final ApiMethod<List<ApiUser>> usersGetCall;
    public final ApiMethod<AccountInfo> accountInfoCall;

    public ExchangeTokenRequest(String login, String credential, int appId, long expiry) {
        this.login = login;
        this.credential = credential;
        this.appId = appId;
        this.expiry = expiry;
        this.exchangeTokenCall = new ApiMethodCall<>("auth.getExchangeToken", TokenParsers.EXCHANGE_TOKEN);
        Iterable required = AppUtils.toSingletonList(UserField.PHOTO_100);
        ArrayList userFieldNames = null;
        // 0x1b is 27, binary 11011, so bit 4 is clear and the condition is false. required keeps
        // PHOTO_100, and users.get is asked for that field.
        if ((0x1b & 4) != 0) {
            required = null;
        }
        ApiCall usersCall = new ApiCall<>("users.get", ParserRegistry.USERS);
        if (required != null) {
            userFieldNames = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(required, 10));
            for (UserField field : (Iterable<UserField>) required) {
                userFieldNames.add(field.getFieldName());
            }
        }
        if (userFieldNames != null) {
            usersCall.appendFromIterable("fields", userFieldNames);
        }
        this.usersGetCall = usersCall;
        // account.getInfo is asked only for the country field.
        Iterable required2 = AppUtils.toSingletonList(AccountField.COUNTRY);
        ApiMethodCall accountCall = new ApiMethodCall<>("account.getInfo", ParserRegistry.ACCOUNT_INFO);
        ArrayList accountFieldNames = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(required2, 10));
        for (AccountField field : (Iterable<AccountField>) required2) {
            accountFieldNames.add(field.getFieldName());
        }
        accountCall.mutableListParam("fields", accountFieldNames);
        this.accountInfoCall = accountCall;
    }

    @Override
    public Object execute(ApiManager2 manager) {
        try {
            Intrinsics.checkNotNullParameter(manager, "manager");
            // Credentials are stored on the manager first, before the three calls are created and
            // run.
            manager.setCredentials(this.login, this.credential, this.appId, this.expiry);
            try {
                // The three single-result requests are combined by AuthCommand.ZIP_AUTH_DETAILS,
                // and the outcome is cast to AuthDetails.
                Object result = jr.q_2.s(ResponseParser.toSingle$default(MiscUtilsKt.createRequest(this.exchangeTokenCall), null, 1, null), ResponseParser.toSingle$default(MiscUtilsKt.createRequest(this.usersGetCall), null, 1, null), ResponseParser.toSingle$default(MiscUtilsKt.createRequest(this.accountInfoCall), null, 1, null), AuthCommand.ZIP_AUTH_DETAILS).c();
                Intrinsics.checkNotNullExpressionValue(result, "{\n            Single.zip\u2026}.blockingGet()\n        }");
                return (AuthDetails) result;
            } catch (Throwable error) {
                // Only ApiException can turn into a signup requirement; any other throwable passes
                // through unchanged.
                if (!(error instanceof ApiException)) {
                    throw error;
                }
                JSONObject json = ((ApiException) error).getJson();
                SignupInfo signupInfo = null;
                // optString returns "" for a missing key, so absent fields become empty strings
                // instead of failing. signupInfo stays null only if the constructor throws.
                if (json != null) {
                    try {
                        Intrinsics.checkNotNullParameter(json, "json");
                        String member_name = json.optString("member_name");
                        String access_token = json.optString("access_token");
                        String secret = json.optString("secret");
                        signupInfo = new SignupInfo(member_name, access_token, secret);
                    } catch (Throwable ignored) {
                    }
                    if (signupInfo != null) {
                        throw new SignupRequiredException(signupInfo);
                    }
                }
                // An ApiException with no JSON body, or whose SignupInfo could not be built, is
                // rethrown as is.
                throw error;
            }
        } catch (Throwable thrown) {
            // The outer catch also receives the SignupRequiredException and rethrows the same
            // object, so callers see it unchanged.
            throw rethrowUnchecked(thrown);
        }
    }

    // Rethrows any throwable without declaring it, as the Kotlin source does.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T lets a checked throwable escape without a throws declaration. The method
        // never returns normally; its RuntimeException return type only lets callers write
        // "throw".
        throw (T) thrown;
    }
}
