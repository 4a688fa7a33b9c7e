/*
 * One class whose instances each behave according to an integer commandId fixed at construction,
 * with shared constants for ids 0 to 19. The parse(JsonReader) path picks a payload class per id,
 * builds a RootResponseDto type parameterized with it, and returns the unwrapped response. The
 * three-argument apply builds AuthDetails by matching an exchange token to the first user
 * returned. The other methods ignore commandId: they pair a JSON response with its status, log
 * uncaught exceptions to every registered logger, handle a preference click, and return a value
 * from FirebaseCoreService.
 */
package auth;

import account.Account;

import androidx.preference.Preference;

import api.json.GsonHolder;
import api.json.RootResponseDto;

import api.request.ResponseParser;

import app.identity.model.IdentityPhoneResponseDto;

import logging.Logger2;

import auth.token.AuthStateException;

import auth4.AuthDetails;

import kotlin.Pair;

import details.DetailsDto;

import kotlin.jvm.internal.Intrinsics;

import entries.mapping.MappedEntry;

import entries.model.Entry;
import entries.model.EntryResult;

import exchange.TokenHolder;
import exchange.UserToken;

import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;
import io.reactivex.functions.Function3;

import kotlin.collections.CollectionsKt;

import items.ItemDto;

import java.util.Iterator;
import java.util.List;

import app.network.NetworkInfo;

import com.google.gson.reflect.TypeToken;

import logging.AppLogger;
import logging.LoggerRegistry;

import org.json.JSONObject;

import payload.PayloadDto;

import suppression.ValueProvider;


import ru.pelraro.libverify.extensions.Func;
import ru.pelraro.libverify.platform.firebase.FirebaseCoreService;

import settings.SettingsState;

import stats.events.FailedIdsResponse;

import status.ResponseStatus;

import text.StringConcat;

import ue.r_2;

import app.api.user.ApiUser;

import verification.SmsVerificationController;

/**
 * Shared implementation of several callback interfaces; the behaviour of
 * {@link #apply(Object)} and {@link #parse(com.google.gson.stream.JsonReader)} depends on {@link #commandId}.
 */
public final class AuthCommand
    implements ResponseParser,
    app.network.ResponseParser,
    Function,
    BiFunction,
    Function3,
    Preference.OnPreferenceClickListener,
    Func,
    ValueProvider,
    app.core3.m_2 {

    /**
     * Shared instances that callers can reuse, because commandId is final and the class holds no
     * other state. Ids 0 to 10 have their own parse cases and id 15 has its own apply(Object)
     * case. Every other id takes the default branch of both dispatches.
     */
    public static final AuthCommand PARSER_0 = new AuthCommand(0);
    public static final AuthCommand PARSER_1 = new AuthCommand(1);
    public static final AuthCommand PARSER_2 = new AuthCommand(2);
    public static final AuthCommand PARSER_3 = new AuthCommand(3);
    public static final AuthCommand PARSER_4 = new AuthCommand(4);
    public static final AuthCommand PARSER_5 = new AuthCommand(5);
    public static final AuthCommand PARSER_6 = new AuthCommand(6);
    public static final AuthCommand PARSER_7 = new AuthCommand(7);
    public static final AuthCommand PARSER_8 = new AuthCommand(8);
    public static final AuthCommand PARSER_9 = new AuthCommand(9);
    public static final AuthCommand PARSER_10 = new AuthCommand(10);
    public static final AuthCommand PARSER_11 = new AuthCommand(11);
    public static final AuthCommand HANDLER_12 = new AuthCommand(12);
    public static final AuthCommand HANDLER_13 = new AuthCommand(13);
    public static final AuthCommand HANDLER_14 = new AuthCommand(14);
    public static final AuthCommand ENTRY_VALUE = new AuthCommand(15);
    public static final AuthCommand HANDLER_16 = new AuthCommand(16);
    public static final AuthCommand HANDLER_17 = new AuthCommand(17);
    public static final AuthCommand HANDLER_18 = new AuthCommand(18);
    public static final AuthCommand HANDLER_19 = new AuthCommand(19);

    /**
     * Chooses the branch taken in apply(Object) and parse(JsonReader), and is assigned only in the
     * constructor.
     */
    public final int commandId;

    public AuthCommand(int commandId) {
        this.commandId = commandId;
    }

    @Override
    public Object apply(Object value) {
        // Only id 15 unwraps an EntryResult. Every other id, including the parser constants, wraps
        // the value in a MappedEntry, so the argument must then be an Entry or the cast throws
        // ClassCastException.
        switch (this.commandId) {
            case 15:
                {
                    EntryResult result = (EntryResult) value;
                    return result.value;
                }
            default:
                return new MappedEntry((Entry) value);
        }
    }

    @Override
    public Object parse(com.google.gson.stream.JsonReader source) {
        // Each instance unwraps the response envelope for its own payload type.
        switch (this.commandId) {
            case 0:
                // Each case builds a type parameterized with its payload class so the generic
                // argument survives erasure, passes it and the reader to the GsonHolder instance,
                // and returns getResponse() from the result. For example, id 3 yields the
                // IdentityPhoneResponseDto held in the envelope.
                return ((RootResponseDto) GsonHolder.getGson().b(source, TypeToken.getParameterized(RootResponseDto.class, PayloadDto.class).getType())).getResponse();
            case 1:
                return ((RootResponseDto) GsonHolder.getGson().b(source, TypeToken.getParameterized(RootResponseDto.class, NetworkInfo.class).getType())).getResponse();
            case 2:
                return ((RootResponseDto) GsonHolder.getGson().b(source, TypeToken.getParameterized(RootResponseDto.class, NetworkInfo.class).getType())).getResponse();
            case 3:
                return ((RootResponseDto) GsonHolder.getGson().b(source, TypeToken.getParameterized(RootResponseDto.class, IdentityPhoneResponseDto.class).getType())).getResponse();
            case 4:
                return ((RootResponseDto) GsonHolder.getGson().b(source, TypeToken.getParameterized(RootResponseDto.class, IdentityPhoneResponseDto.class).getType())).getResponse();
            case 5:
                return ((RootResponseDto) GsonHolder.getGson().b(source, TypeToken.getParameterized(RootResponseDto.class, NetworkInfo.class).getType())).getResponse();
            case 6:
                return ((RootResponseDto) GsonHolder.getGson().b(source, TypeToken.getParameterized(RootResponseDto.class, DetailsDto.class).getType())).getResponse();
            case 7:
                return ((RootResponseDto) GsonHolder.getGson().b(source, TypeToken.getParameterized(RootResponseDto.class, NetworkInfo.class).getType())).getResponse();
            case 8:
                return ((RootResponseDto) GsonHolder.getGson().b(source, TypeToken.getParameterized(RootResponseDto.class, FailedIdsResponse.class).getType())).getResponse();
            case 9:
                return ((RootResponseDto) GsonHolder.getGson().b(source, TypeToken.getParameterized(RootResponseDto.class, NetworkInfo.class).getType())).getResponse();
            case 10:
                // This payload is itself generic, so a List of ItemDto type is built first and
                // then nested inside the envelope type.
                return ((RootResponseDto) GsonHolder.getGson().b(source, TypeToken.getParameterized(RootResponseDto.class, TypeToken.getParameterized(List.class, ItemDto.class).getType()).getType())).getResponse();

            default:
                // Id 11 and every id not listed above, including 12 to 19 and any negative id,
                // land here with r_2 as the payload class.
                return (r_2) ((RootResponseDto) GsonHolder.getGson().b(source, TypeToken.getParameterized(RootResponseDto.class, r_2.class).getType())).getResponse();
        }
    }

    @Override
    public Object parse(JSONObject object) {
        // Returns the JSON object unchanged, whatever commandId is.
        return object;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        // Reads the current screen code from SettingsState and passes it to Logger2. Returning
        // true reports the click as handled.
        int code = SettingsState.screenCode;
        Logger2.log(code);
        return true;
    }

    @Override
    public Object apply(Object tokenHolderArg, Object userInfoArg, Object accountArg) {
        TokenHolder tokenHolder = (TokenHolder) tokenHolderArg;
        List userInfoResponse = (List) userInfoArg;
        Account account = (Account) accountArg;

        String exchangeToken;
        AuthDetails data = null;
        // A null list fails this check at once. An empty list makes firstOrNull give null, which
        // later forces the AuthStateException.
        Intrinsics.checkNotNullExpressionValue(userInfoResponse, "userInfoResponse");
        ApiUser user = (ApiUser) CollectionsKt.firstOrNull(userInfoResponse);
        Iterable tokens = tokenHolder.getTokens();
        if (tokens != null) {
            Iterator iterator = tokens.iterator();

            // Find the token that belongs to the first returned user.
            Object match;
            // Scans the tokens until one's user id equals the first user's id. When user is null
            // the comparison is against null, so a token whose user id is null matches. If the
            // iterator runs out, match is left null.
            do {
                if (!iterator.hasNext()) {
                    match = null;
                    break;
                }
                match = iterator.next();
            } while (!Intrinsics.areEqual(((UserToken) match).getUserId(), user != null ? user.getId() : null));

            UserToken userToken = (UserToken) match;
            if (userToken != null) {
                exchangeToken = userToken.getToken();
            } else {
                exchangeToken = null;
            }
        } else {
            exchangeToken = null;
        }

        // Both a user and a token are needed. Missing first or last names become empty strings
        // before they are passed on, the last name only as part of the StringConcat call, with a
        // space between the two.
        if (user != null && exchangeToken != null) {
            String firstName = user.getFirstName();
            if (firstName == null) {
                firstName = "";
            }

            String lastName = user.getLastName();
            String lastNameOrEmpty = lastName != null ? lastName : "";

            data = new AuthDetails(firstName, user.getPhone(), exchangeToken, (String) null, (String) null, StringConcat.concat(firstName, " ", lastNameOrEmpty), 24);
        }

        // data stays null exactly when the user or the token is missing, so the exception reports
        // which one was absent instead of returning null. Both flags can be true at once.
        if (data == null) {
            throw new AuthStateException("AuthGetExchangeLoginDataCommand: exchange token or user info is null. Exchange token is null? "
                    + (exchangeToken == null) + "; User info is null? " + (user == null));
        } else {
            return data;
        }
    }

    @Override
    public Object apply(Object first, Object second) {

        // Pairs the raw JSON response with its status so the next step receives both as one value.
        // The casts throw if either argument has another type.
        JSONObject response = (JSONObject) first;
        ResponseStatus responseStatus = (ResponseStatus) second;

        return new Pair(response, responseStatus);
    }

    public void logUncaughtException(Thread thread, Throwable throwable) {
        SmsVerificationController.ControllerCompanion controllerCompanion = SmsVerificationController.Companion;
        // Throws at once if throwable is null. A null thread, by contrast, is allowed.
        Intrinsics.checkNotNullParameter(throwable, "ex");
        String name = thread != null ? thread.getName() : null;
        // Falls back to VerificationControllerImpl when the thread or its name is null. For
        // example, a thread named main gives the tag "TT main".
        String tag = "TT " + (name == null ? "VerificationControllerImpl" : name);
        String msg = throwable.toString();
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(msg, "msg");

        // Each registered AppLogger gets the same tag, message and throwable. If the registry is
        // null, nothing is logged.
        Iterable loggers = LoggerRegistry.loggers;
        if (loggers != null) {
            Iterator iterator = loggers.iterator();

            while (iterator.hasNext()) {
                AppLogger logger = (AppLogger) iterator.next();
                logger.error(tag, msg, throwable);
            }

        }
    }

    @Override
    public Object provide() {
        // Returns the result of FirebaseCoreService.c() directly, and commandId plays no part.
        return FirebaseCoreService.c();
    }
}
