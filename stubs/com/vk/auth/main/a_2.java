// Stand-in for the sign-in SDK's sign-up model (obfuscated com.vk.auth.main.a_2): what the app's model
// (AbstractPhoneFormatProvider, SilentAuthProvider) supplies to the SDK's screens: the code patterns and lengths,
// the countries, the token check, the phone validation request, the ads acceptance setting (b_2), the host's links, the phone-verification config, the account details after sign-in, the sign-in settings (c_3), the password rules; a_3.a is the token check with its defaults.
// Only the members the app implements or calls.
package com.vk.auth.main;

import android.net.Uri;

import java.util.List;
import java.util.regex.Pattern;

import app.auth.model.AuthResult;
import app.countries2.Country;
import auth4.AuthResponse;

public interface a_2 {
    /** The ads acceptance the account has stated (read by name from the API settings). */
    enum b_2 {
        UNKNOWN,
        ACCEPTED,
        NOT_ACCEPTED
    }

    /** Pattern that finds a confirmation code in a message. */
    Pattern k();

    /** Pattern of the short confirmation code. */
    Pattern l();

    /** Shortest code length. */
    int i();

    /** Longest code length. */
    int o();

    String a();

    String m();

    /** The countries offered for the phone number. */
    jr.j_2<List<Country>> n();

    /** The token check (AuthCommands.validateToken): its callers hand a session id and a phone; it goes out as auth.validatePhone. */
    jr.j_2<AuthResponse> p(String accessToken, String uuid, boolean hasPhone, boolean waitForPass,
            boolean ignoreCachedResponse, boolean accountChooseFlow);

    /**
     * Asks the server to start validating the phone of the sid's session (a code is sent): the same auth.validatePhone
     * request as p, which sends the sid and the phone only, so the flags are not handed on.
     */
    default jr.j_2<AuthResponse> validatePhone(String sid, String phone, boolean forceSms, boolean isVoice,
            boolean isAuth, boolean libverify) {
        return p(sid, phone, false, false, false, false);
    }

    /** The country chosen by default. */
    Country b();

    b_2 getAdsAcceptance();

    String getCodePattern(String countryIsoCode);

    String getShortCodePattern(String countryIsoCode);

    boolean isDebug();

    boolean isWithPassword();

    void saveAvatar(AuthResult authResult, Uri uri);

    /** The host's own links for the sign-in terms text. */
    app.functions.Function0<List<app.auth.TypeCallsItem>> getLinks();

    /** The model's phone-verification config. */
    app.auth.ImConversationBannerView getBannerView();

    /** The signed-in account's details once an auth result is had (stores what the model keeps). */
    io.reactivex.Observable<auth4.AuthDetails> loadAuthDetails(AuthResult authResult);

    /**
     * The model's step once an auth result is had: the account's details the model loads (loadAuthDetails). The app's
     * model answers the signed-in profile it loaded and stored (app.account2.ProfileShortInfo), which carries no
     * exchange details: the SDK takes those as none (AuthDetails.NONE, as after a silent sign-in or a failed load).
     */
    default jr.j_2<auth4.AuthDetails> f(AuthResult authResult) {
        io.reactivex.Observable<?> details = loadAuthDetails(authResult);
        return jr.j_2.a(details.map(it -> it instanceof auth4.AuthDetails ? (auth4.AuthDetails) it : auth4.AuthDetails.NONE));
    }

    /** The model's sign-in settings (read by the phone-validation and password screens). */
    interface c_3 {
        /** Whether phone validation waits for the password step. */
        boolean getValidationMode();

        /** Whether sign-in through an outside OAuth service is offered. */
        boolean isOAuthEnabled();
    }

    /** The stand-in's settings: no waiting for the password, no outside OAuth. */
    default c_3 getSettings() {
        return new c_3() {
            @Override
            public boolean getValidationMode() {
                return false;
            }

            @Override
            public boolean isOAuthEnabled() {
                return false;
            }
        };
    }

    /** The host's fast-login setting. */
    interface FastLogin {
        boolean isEnabled();
    }

    /** Fast login is on: the stand-in model offers it. */
    default FastLogin getFastLogin() {
        return () -> true;
    }

    /** Where the sign-in started; the stand-in names none. */
    default String getAuthSource() {
        return null;
    }

    /**
     * The sign-up's password rules; the stand-in model answers the server's default, 8 characters at least (the
     * confirm answer's password_min_length is not handed on to it).
     */
    default app.signup.SignUpParams getPasswordPolicy() {
        return new app.signup.SignUpParams(8);
    }

    /** A silent sign-in is allowed. */
    default boolean isSilentAllowed() {
        return true;
    }

    final class a_3 {
        private a_3() {
        }

        /** p with defaults: bit 16 of mask leaves ignoreCachedResponse false, bit 32 accountChooseFlow false. */
        public static jr.j_2<AuthResponse> a(a_2 model, String accessToken, String uuid, boolean hasPhone,
                boolean waitForPass, boolean ignoreCachedResponse, boolean accountChooseFlow, int mask, Object marker) {
            if ((mask & 16) != 0) {
                ignoreCachedResponse = false;
            }
            if ((mask & 32) != 0) {
                accountChooseFlow = false;
            }
            return model.p(accessToken, uuid, hasPhone, waitForPass, ignoreCachedResponse, accountChooseFlow);
        }

        /** validatePhone with defaults: bit 32 of mask leaves libverify false. */
        public static jr.j_2<AuthResponse> validatePhone(a_2 model, String sid, String phone, boolean forceSms,
                boolean isVoice, boolean isAuth, boolean libverify, int mask, Object marker) {
            if ((mask & 32) != 0) {
                libverify = false;
            }
            return model.validatePhone(sid, phone, forceSms, isVoice, isAuth, libverify);
        }
    }
}
