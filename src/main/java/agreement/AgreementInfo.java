package agreement;

import java.io.IOException;

import app.auth.AuthMetaInfo;
import jh.ProfileRouterInfo;
import serialize.Parcel2;

/**
 * What the auth router hands the terms screen when sign-in stops at an agreement: the error's
 * session id, access token, terms title and link, what to do with the agreement (action) and the
 * sign-in's meta info.
 */
public final class AgreementInfo extends ProfileRouterInfo {
    public enum AgreementAction {
        ACCEPTED,
        NOT_ACCEPTED,
        HIDE
    }

    public final String sid;
    public final String accessToken;
    public final String title;
    public final String link;
    public final AgreementAction action;
    public final AuthMetaInfo authMetaInfo;

    public AgreementInfo(String sid, String accessToken, String title, String link, AgreementAction action, AuthMetaInfo authMetaInfo) {
        this.sid = sid;
        this.accessToken = accessToken;
        this.title = title;
        this.link = link;
        this.action = action;
        this.authMetaInfo = authMetaInfo;
    }

    @Override
    public void writeToParcel(Parcel2 s) throws IOException {
        s.writeString(sid);
        s.writeString(accessToken);
        s.writeString(title);
        s.writeString(link);
        s.writeString(action.name());
        s.writeParcelable(authMetaInfo);
    }
}
