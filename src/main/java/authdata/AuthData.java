package authdata;

import java.io.IOException;

import serialize.Parcel2;

/**
 * The data of the auth step that led to code verification (sign-up or login), parcelled inside
 * auth.verification.AuthState; each kind is a subclass that writes its own fields.
 */
public abstract class AuthData extends Parcel2.Parcelable2 {

    /**
     * Sign-in that needs the e-mail confirmed (the fast-login screen's NEED_EMAIL_CONFIRM): the typed
     * login, the e-mail to confirm (the server's, else the login) and the step's sid;
     * validationToken is set once the e-mail check gives one.
     */
    public static final class Email extends AuthData {

        public static final Parcel2.ParcelableCreator<Email> CREATOR = new Parcel2.ParcelableCreator<Email>() {

            @Override
            public Email create(Parcel2 s) {
                Email email = new Email(s.readString(), s.readString(), s.readString());
                email.validationToken = s.readString();
                return email;
            }

            @Override
            public Email[] newArray(int i) {
                return new Email[i];
            }
        };

        public final String login;
        public final String email;
        public final String sid;
        public String validationToken;

        public Email(String login, String email, String sid) {
            this.login = login;
            this.email = email;
            this.sid = sid;
        }

        @Override
        public void writeToParcel(Parcel2 s) throws IOException {
            s.writeString(login);
            s.writeString(email);
            s.writeString(sid);
            s.writeString(validationToken);
        }
    }
}
