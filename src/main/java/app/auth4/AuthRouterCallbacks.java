/*
 * Receives the routing result of authentication, with one method for each destination: ban, OAuth
 * sign-up, session, passport or profile.
 */
package app.auth4;

import auth.signup.AdditionalSignUpData;
import jh.ProfileRouterInfo;

public interface AuthRouterCallbacks
{
    void onBanRouterInfo(BanRouterInfo bannedInfo);

    void onOAuthRouter(AdditionalSignUpData data);

    void onSessionRouter(AuthParams params);

    void onPassportRouterInfo(PassportRouterInfo info);

    void onProfileRouter(ProfileRouterInfo info);
}
