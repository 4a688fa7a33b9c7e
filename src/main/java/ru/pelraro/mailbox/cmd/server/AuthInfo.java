package ru.pelraro.mailbox.cmd.server;

import android.content.Context;
import android.net.Uri;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.net.URLConnection;

/**
 * Which api a network command authorizes with: {@link #factory()} is instantiated by reflection and
 * asked for the api named {@link #api()}.
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
@Inherited
public @interface AuthInfo {
    String api();

    Class<? extends ApiFactory> factory();

    interface ApiFactory {
        ApiInterface createApi(String api);
    }

    interface ApiInterface {
        SessionConfig getSessionConfig();
    }

    interface SessionConfig {
        SessionSetter createSessionSetter(NetworkCommand command);

        RequestListener createHostProvider(Context context);

        NetworkCommand.NetworkCommandBaseDelegate createDelegate(NetworkCommand command);

        ResponseProcessor createResponseProcessor(NetworkCommand.Response response,
                NetworkCommand.NetworkCommandBaseDelegate delegate);
    }

    /**
     * applyToUrl runs before the url is signed, applyToConnection before connect().
     */
    interface SessionSetter {
        void applyToUrl(Uri.Builder urlBuilder) throws NetworkCommand.BadSessionException;

        void applyToConnection(URLConnection connection) throws NetworkCommand.BadSessionException;
    }
}
