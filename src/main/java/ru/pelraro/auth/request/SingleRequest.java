/*
 * Base for network commands that run on the "NETWORK" executor, supply no auth info and take their
 * host from preferences, with defaults read from the host annotation. ApiInterfaceFactory hands
 * out ApiFactory, which builds the per-command pieces: a delegate that reports every response
 * status as HTTP 200 and turns folder-access-denied into an error, a session setter that does
 * nothing, a registration host provider and a default response processor. The static cookie
 * helpers read a named value from the Set-Cookie headers and register it as a log constraint
 * before it is logged.
 */
package ru.pelraro.auth.request;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.net.HttpURLConnection;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import ru.pelraro.auth.R;
import ru.pelraro.deviceinfo.RegDeviceInfo;
import ru.pelraro.mailbox.cmd.CodeExecutor;
import ru.pelraro.mailbox.cmd.CommandContext;
import ru.pelraro.mailbox.cmd.server.CommandStatus;
import ru.pelraro.mailbox.cmd.server.DefaultResponseProcessor;
import ru.pelraro.mailbox.cmd.server.HostProvider;
import ru.pelraro.mailbox.cmd.server.HostProviderAnnotation;
import ru.pelraro.mailbox.cmd.server.NetworkCommand;
import ru.pelraro.mailbox.cmd.server.NoAuthInfo;
import ru.pelraro.mailbox.cmd.server.PreferenceHostProvider;
import ru.pelraro.mailbox.cmd.server.RequestListener;
import ru.pelraro.mailbox.cmd.server.ResponseProcessor;
import ru.pelraro.mailbox.cmd.server.SimpleHostFlags;
import ru.pelraro.mailbox.cmd.server.api.ApiInterface;
import ru.pelraro.mailbox.cmd.server.api.SessionConfig;
import ru.pelraro.mailbox.cmd.server.api.SessionSetter;
import ru.pelraro.util.log.Formats;
import ru.pelraro.util.log.Log;
import ru.pelraro.util.log.LogConstraints;
import ru.pelraro.util.log.LogTag;

@LogTag(logTag = "AsyncTaskCmd")
public abstract class SingleRequest<P, T> extends NetworkCommand<P, T> {

    private static final Log LOG = Log.getLog(SingleRequest.class);
    /**
     * Appended to the cookie name, so group 1 lazily captures the value up to the first semicolon;
     * for "sid=abc; Path=/" and name "sid" the result is "abc", while "sid=abc" with no semicolon
     * does not match.
     */
    private static final String COOKIE_REGEX = "\\s*=\\s*(.*?);.*?";

    public SingleRequest(Context context, P params) {
        super(context, params);
    }

    public SingleRequest(Context context, P params, RequestListener listener) {
        super(context, params, listener);
    }

    @Nullable
    protected static String extractCookieInternal(String cookie, String cookieName) {
        // matches() needs the whole header to fit, so the name must start the string and a single
        // header yields at most one value.
        Matcher matcher = Pattern.compile(cookieName + COOKIE_REGEX).matcher(cookie);
        if (matcher.matches()) {
            return matcher.group(1);
        }
        return null;
    }

    /**
     * Returns the value from the first Set-Cookie header that matches the name, or null when
     * neither header key is present or no entry matches. At least one converter is required once a
     * match is found, because the first converter formats the logged value.
     */
    static String extractCookie(HttpURLConnection connection, String cookieName, Formats.StringConverter... stringConverters) {
        Map<String, List<String>> headerFields = connection.getHeaderFields();
        List<String> cookies = null;
        // Only these two exact spellings of the header key are checked, with "Set-cookie" taking
        // precedence.
        if (headerFields.containsKey("Set-cookie")) {
            cookies = connection.getHeaderFields().get("Set-cookie");
        } else if (headerFields.containsKey("set-cookie")) {
            cookies = connection.getHeaderFields().get("set-cookie");
        } else {
            LOG.w("neither Set-cookie or set-cookie headers exist in connection");
        }
        if (cookies != null) {
            for (String cookie : cookies) {
                String attribute = extractCookieInternal(cookie, cookieName);
                if (attribute != null) {
                    // keeps the cookie value out of the logs
                    Log.addConstraint(LogConstraints.create(attribute, stringConverters));
                    LOG.d("extract cookie " + stringConverters[0].convert(attribute));
                    return attribute;
                }
            }
        }
        return null;
    }

    @Override
    public NoAuthInfo getNoAuthInfo() {
        // No auth info is attached to these requests.
        return null;
    }

    @Override
    protected RequestListener createHostProvider(HostProviderAnnotation hostParams) {
        // Signing, user-agent and platform-parameter flags come straight from the annotation and
        // are shared by both provider variants below.
        final HostProvider.HostFlags mFlags = new SimpleHostFlags(hostParams.needSign(), hostParams.needUserAgent(), hostParams.needPlatformParams());

        // The defScheme/defHost pair is used only when both are non-zero; if either is 0, the
        // defSchemeStrRes/defHostStrRes pair is passed instead.
        if (hostParams.defScheme() != 0 && hostParams.defHost() != 0) {
            return new PreferenceHostProvider(getContext(), hostParams.prefKey(), hostParams.defScheme(), hostParams.defHost(), null, mFlags);
        } else {
            return new PreferenceHostProvider(getContext(), hostParams.prefKey(), hostParams.defSchemeStrRes(), hostParams.defHostStrRes(), null, mFlags);
        }
    }

    @Override
    protected ApiInterface getApiInterface() {
        return new ApiInterfaceFactory();
    }

    @Override
    @NonNull
    protected CodeExecutor selectCodeExecutor(CommandContext context) {
        // Every subclass runs on the executor registered under "NETWORK" unless it overrides this.
        return context.getExecutor("NETWORK");
    }

    public static class ApiInterfaceFactory implements ApiInterface {
        @Override
        public SessionConfig getSessionConfig() {
            return new ApiFactory();
        }
    }

    public static class ApiFactory implements SessionConfig {
        @Override
        public NetworkCommand.NetworkCommandBaseDelegate createDelegate(NetworkCommand networkCommand) {
            // Fails fast with a NullPointerException on a null command, since the anonymous
            // delegate is an inner class bound to that command instance.
            return Objects.requireNonNull(networkCommand).new NetworkCommandBaseDelegate() {
                // every response is treated as HTTP 200
                @Override
                protected String getResponseStatusImpl(String status) {
                    return String.valueOf(HttpURLConnection.HTTP_OK);
                }

                @Override
                protected CommandStatus<?> onFolderAccessDenied() {
                    // A folder-access-denied response ends the command with a plain ERROR status.
                    return new CommandStatus.ERROR();
                }
            };
        }

        @Override
        public SessionSetter createSessionSetter(NetworkCommand networkCommand) {
            // No session data is ever added to the connection or the URL.
            return new NoOpRequestDelegate();
        }

        @Override
        public RequestListener createHostProvider(Context context) {
            // The device info is serialized into the provider's params under "deviceInfo"; this
            // provider uses the "registration" preference key and registration defaults,
            // independent of the annotation-driven one above.
            Bundle params = new Bundle();
            params.putSerializable("deviceInfo", new RegDeviceInfo(context));
            return new PreferenceHostProvider(context, "registration", R.string.registration_default_scheme,
                    R.string.registration_default_host, params);
        }

        @Override
        public ResponseProcessor createResponseProcessor(NetworkCommand.Response response, NetworkCommand.NetworkCommandBaseDelegate mDelegate) {
            return new DefaultResponseProcessor(response, mDelegate);
        }
    }

    /**
     * Both overloads leave the connection and the URL builder unchanged and never throw.
     */
    public static class NoOpRequestDelegate implements SessionSetter {

        @Override
        public void setSession(URLConnection conn) throws NetworkCommand.BadSessionException {
        }

        @Override
        public void setSession(Uri.Builder url) throws NetworkCommand.BadSessionException {
        }
    }
}
