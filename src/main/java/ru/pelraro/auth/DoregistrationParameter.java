/*
 * Parcelable value carrying a registration that needs a follow-up step. It holds login, external
 * flag, avatar, token, password and service name, plus the follow-up form data: request id,
 * captcha and names. Instances come only from the builder, and toBuilder copies all twelve fields
 * so a changed copy can be built. The parcel constructor must read the same fields in the same
 * order that writeToParcel writes them.
 */
package ru.pelraro.auth;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import ru.pelraro.util.log.Log;
import ru.pelraro.util.log.LogTag;

@LogTag(logTag = "DoregistrationParameter")
public class DoregistrationParameter implements Parcelable {

    private static final Log LOG = Log.getLog(DoregistrationParameter.class);
    /**
     * Fields from login to serviceName are final and set by the constructor; the fields below are
     * filled in by build after construction.
     */
    private final String login;
    private final boolean external;
    private final Bitmap avatar;
    private final String token;
    private final String password;
    private final String serviceName;
    // The follow-up registration form's data: the server's request id, whether (and which)
    // captcha it asks for, and the names known so far.
    private String requestId;
    private boolean captchaRequired;
    private String captchaId;
    private Bitmap captchaBitmap;
    private String firstName;
    private String lastName;

    /**
     * Unset fields stay null or false in the built object.
     */
    public static class DoregistrationParameterBuilder {
        private String requestId;
        private boolean captchaRequired;
        private String captchaId;
        private Bitmap captchaBitmap;
        private String firstName;
        private String lastName;

        public DoregistrationParameterBuilder setRequestId(String requestId) {
            this.requestId = requestId;
            return this;
        }

        public DoregistrationParameterBuilder setCaptchaRequired(boolean captchaRequired) {
            this.captchaRequired = captchaRequired;
            return this;
        }

        public DoregistrationParameterBuilder setCaptcha(String captchaId, Bitmap captchaBitmap) {
            this.captchaId = captchaId;
            this.captchaBitmap = captchaBitmap;
            return this;
        }

        public DoregistrationParameterBuilder setName(String firstName, String lastName) {
            this.firstName = firstName;
            this.lastName = lastName;
            return this;
        }

        private String login;
        private boolean external;
        private Bitmap avatar;
        private String token;
        private String password;
        private String serviceName;

        public DoregistrationParameterBuilder setExternal(boolean external) {
            this.external = external;
            return this;
        }

        public DoregistrationParameterBuilder setToken(String token) {
            this.token = token;
            return this;
        }

        public DoregistrationParameterBuilder setPassword(String password) {
            this.password = password;
            return this;
        }

        public DoregistrationParameterBuilder setLogin(String login) {
            this.login = login;
            return this;
        }

        public DoregistrationParameterBuilder setAvatar(Bitmap avatar) {
            this.avatar = avatar;
            return this;
        }

        /**
         * Copies every field of the source. Token and password go through their getters, which
         * return the fields unchanged.
         */
        private DoregistrationParameterBuilder(DoregistrationParameter source) {
            login = source.login;
            external = source.external;
            avatar = source.avatar;
            token = source.getToken();
            password = source.getPassword();
            serviceName = source.serviceName;
            requestId = source.requestId;
            captchaRequired = source.captchaRequired;
            captchaId = source.captchaId;
            captchaBitmap = source.captchaBitmap;
            firstName = source.firstName;
            lastName = source.lastName;
        }

        private DoregistrationParameterBuilder() {

        }

        public DoregistrationParameterBuilder setServiceName(String serviceName) {
            this.serviceName = serviceName;
            return this;
        }

        /**
         * Passes the six final fields to the constructor and assigns the form fields afterwards,
         * which works because the builder is nested inside the class.
         */
        public DoregistrationParameter build() {
            DoregistrationParameter parameter = new DoregistrationParameter(login, external, avatar, token, password, serviceName);
            parameter.requestId = requestId;
            parameter.captchaRequired = captchaRequired;
            parameter.captchaId = captchaId;
            parameter.captchaBitmap = captchaBitmap;
            parameter.firstName = firstName;
            parameter.lastName = lastName;
            return parameter;
        }

    }

    public static DoregistrationParameterBuilder builder() {
        return new DoregistrationParameterBuilder();
    }

    /**
     * Rebuilds instances through the parcel constructor.
     */
    public static final Creator<DoregistrationParameter> CREATOR = new Creator<DoregistrationParameter>() {
        @Override
        public DoregistrationParameter createFromParcel(Parcel source) {
            return new DoregistrationParameter(source);
        }

        @Override
        public DoregistrationParameter[] newArray(int size) {
            return new DoregistrationParameter[size];
        }
    };

    public String getPassword() {
        return password;
    }

    public String getLogin() {
        return login;
    }

    public boolean isExternal() {
        return external;
    }

    public Bitmap getAvatar() {
        return avatar;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getToken() {
        return token;
    }

    public String getRequestId() {
        return requestId;
    }

    public boolean isCaptchaRequired() {
        return captchaRequired;
    }

    public String getCaptchaId() {
        return captchaId;
    }

    public Bitmap getCaptchaBitmap() {
        return captchaBitmap;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    private DoregistrationParameter(String login, boolean external, Bitmap avatar, String token, String password, String serviceName) {
        this.login = login;
        this.external = external;
        this.avatar = avatar;
        this.token = token;
        this.password = password;
        this.serviceName = serviceName;
    }

    /**
     * Reads the twelve values in exactly the order writeToParcel writes them. Adding a field means
     * changing both places identically.
     */
    private DoregistrationParameter(Parcel source) {
        login = source.readString();
        external = byteToBoolean(source.readByte());
        avatar = source.readParcelable(null);
        token = source.readString();
        password = source.readString();
        serviceName = source.readString();
        requestId = source.readString();
        captchaRequired = byteToBoolean(source.readByte());
        captchaId = source.readString();
        captchaBitmap = source.readParcelable(null);
        firstName = source.readString();
        lastName = source.readString();
    }

    private byte booleanToByte(boolean value) {
        return (byte) (value ? 1 : 0);
    }

    /**
     * Only 1 maps to true, which matches what booleanToByte writes.
     */
    private boolean byteToBoolean(byte value) {
        return value == 1;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Booleans are written as bytes, and the bitmaps as parcelables, with flags 0.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(login);
        dest.writeByte(booleanToByte(external));
        dest.writeParcelable(avatar, 0);
        dest.writeString(token);
        dest.writeString(password);
        dest.writeString(serviceName);
        dest.writeString(requestId);
        dest.writeByte(booleanToByte(captchaRequired));
        dest.writeString(captchaId);
        dest.writeParcelable(captchaBitmap, 0);
        dest.writeString(firstName);
        dest.writeString(lastName);
    }

    /**
     * Returns a builder holding this object's values; the original is not modified.
     */
    public DoregistrationParameterBuilder toBuilder() {
        return new DoregistrationParameterBuilder(this);
    }
    
}
