package app.task;

import java.io.IOException;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import api.ApiException;

import app.requests.ApiCommand;
import app.requests.ResponseParser;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The API manager: runs API commands as form POSTs to {host}/method/{name} over OkHttp and parses the
 * answers with the command's own parser. The host is the session config's apiHostProvider, else
 * DEFAULT_HOST. The callers name the config three ways (config, session, sessionState): all three hold
 * the same SessionState, set through setConfig. The signed-in credentials (token, secret, user) are
 * the current session, also returned as the auth manager.
 */
public class ApiManager2 {
    /** The API host when the config gives none. */
    public static final String DEFAULT_HOST = "http://localhost:8080";

    private static volatile ApiManager2 defaultManager;

    public SessionState config;
    public SessionState session;
    public SessionState sessionState;
    /** Handles an answer that says the credentials are no longer valid (set by ClientConfigurer). */
    public Object illegalCredentialsHandler;

    private final OkHttpClient client;
    private final Credentials credentials = new Credentials();
    private final TokenHolder tokenHolder = new TokenHolder();
    private final CallConfig callConfig = new CallConfig();

    public ApiManager2(SessionState config) {
        this(config, new OkHttpClient());
    }

    /** The first manager built is the process's default one (ApiCommand.toSingle's). */
    public ApiManager2(SessionState config, OkHttpClient client) {
        setConfig(config);
        this.client = client;
        synchronized (ApiManager2.class) {
            if (defaultManager == null) {
                defaultManager = this;
            }
        }
    }

    public static ApiManager2 getDefault() {
        return defaultManager;
    }

    public final SessionState getConfig() {
        return config;
    }

    public final void setConfig(SessionState state) {
        this.config = state;
        this.session = state;
        this.sessionState = state;
    }

    /** The signed-in user's credentials. */
    public final Credentials getCurrentSession() {
        return credentials;
    }

    /** The current session, as the chain calls ask it (expired? which token?). */
    public final Credentials session() {
        return credentials;
    }

    /** Runs the chain calls that need the session's token (TokenRetryCall). */
    public final TokenHolder tokenHolder() {
        return tokenHolder;
    }

    /** How the API calls get their token (VkSdkCore sets the provider when it starts). */
    public final CallConfig getCallConfig() {
        return callConfig;
    }

    /** The holder of the access token (the current session). */
    public final Credentials getAuthManager() {
        return credentials;
    }

    /** Keeps the login and its secret of an exchange (ExchangeTokenRequest). */
    public final void setCredentials(String login, String secret, int appId, long expiry) {
        synchronized (credentials) {
            credentials.userLogin = login;
            credentials.secret = secret;
            credentials.appId = appId;
            credentials.expiresAt = expiry;
        }
    }

    /** Keeps a new access token, its secret and lifetime (createdMs, the creation time from the sign-in model, is not kept); an empty token signs out. */
    public final void setState(String accessToken, String secret, int expiresInSec, long createdMs) {
        synchronized (credentials) {
            credentials.token = accessToken != null ? accessToken : "";
            credentials.secret = secret;
            credentials.expiresInSec = expiresInSec;
        }
    }

    /** The address of an API method: the host, then /method/ and the method's name. */
    public final String getMethodUrl(String method) {
        String host = config != null ? config.getApiHost() : null;
        if (host == null || host.isEmpty()) {
            host = DEFAULT_HOST;
        } else if (!host.startsWith("http://") && !host.startsWith("https://")) {
            host = "http://" + host;
        }
        while (host.endsWith("/")) {
            host = host.substring(0, host.length() - 1);
        }
        return host + "/method/" + method;
    }

    /**
     * Runs the command (an ApiCommand names its method through getMethod): its params plus v (the config's API version), lang and, when signed in (or the command carries its own token),
     * access_token, form-encoded and POSTed to the method's address. An answer with an "error" object
     * throws ApiException with its error_code and error_msg; otherwise the command's parser reads the
     * answer.
     */
    public <T> T execute(ResponseParser<T> command) throws IOException, ApiException {
        String method = command instanceof ApiCommand ? ((ApiCommand<T>) command).getMethod() : command.method;
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> param : command.params.entrySet()) {
            if (param.getValue() != null) {
                form.add(param.getKey(), param.getValue());
            }
        }
        if (config != null && !command.params.containsKey("v")) {
            form.add("v", config.version);
        }
        if (config != null && !command.params.containsKey("lang")) {
            form.add("lang", config.getLanguage());
        }
        syncToken();
        String token = command.accessToken != null ? command.accessToken : credentials.token;
        if (token != null && !token.isEmpty() && !command.params.containsKey("access_token")) {
            form.add("access_token", token);
        }
        JSONObject json = post(getMethodUrl(method), form.build(), method);
        try {
            return command.parseResponse(json);
        } catch (JSONException e) {
            throw new IOException("unreadable answer for " + method, e);
        }
    }

    /**
     * Sends a request to a full address (ConfigRequest): the spec's params, with access_token when the
     * spec requires auth and a token is kept, form-encoded and POSTed; the parser reads the answer.
     * progress is not read (callers pass null). Network and API failures are thrown as they are
     * (IOException, ApiException) without being declared, as BaseFormRequest.execute does.
     */
    public final Object sendRequest(ApiRequestSpec spec, Object progress, JsonParser parser) {
        try {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> param : spec.params.entrySet()) {
                form.add(param.getKey(), param.getValue());
            }
            syncToken();
            String token = credentials.token;
            if (spec.requiresAuth && token != null && !token.isEmpty() && !spec.params.containsKey("access_token")) {
                form.add("access_token", token);
            }
            JSONObject json = post(spec.url, form.build(), spec.url);
            try {
                return parser.parse(json);
            } catch (JSONException e) {
                throw new IOException("unreadable answer from " + spec.url, e);
            }
        } catch (IOException | ApiException e) {
            throw ApiManager2.<RuntimeException>sneakyThrow(e);
        }
    }

    /**
     * Runs a chain call (the wrapped calls AndroidUtilsKt.callWithChain builds) with fresh chain arguments.
     * Its failures are thrown as they are, without being declared, as sendRequest does.
     */
    public final <T> T execute(api.ApiCall<T> call) {
        try {
            return call.call(new session.AuthSessionManager());
        } catch (Exception e) {
            throw ApiManager2.<RuntimeException>sneakyThrow(e);
        }
    }

    /** POSTs the form and reads the answer as JSON; an "error" object in it throws ApiException. */
    /** The API method of the manager's plain call (TaskCallable kind 4 runs it); null when none is set. */
    public String methodName;

    /** The plain call's request: the API version and, when signed in, the token POSTed to the method's address. */
    public final pt.b0_2 buildRequest() {
        FormBody.Builder form = new FormBody.Builder();
        if (config != null) {
            form.add("v", config.version);
        }
        syncToken();
        if (credentials.token != null && !credentials.token.isEmpty()) {
            form.add("access_token", credentials.token);
        }
        return pt.b0_2.a(new Request.Builder().url(getMethodUrl(methodName)).post(form.build()).build());
    }

    /** Sends the request; the answer's body as text (an API error in it is for the caller to read). */
    public final String execute(pt.b0_2 request) throws IOException, ApiException {
        try (Response response = client.newCall(request.a()).execute()) {
            ResponseBody responseBody = response.body();
            String text = responseBody != null ? responseBody.string() : "";
            if (!response.isSuccessful() && text.isEmpty()) {
                throw new IOException("HTTP " + response.code() + " for " + methodName);
            }
            return text;
        }
    }

    /**
     * The API error a failed plain call maps to (reading it may fail with IOException): none is known here, so
     * the caller reports a network error.
     */
    public ApiException createError(String methodName, Object cause) throws IOException {
        return null;
    }

    private JSONObject post(String url, FormBody body, String method) throws IOException, ApiException {
        Request request = new Request.Builder().url(url).post(body).build();
        String text;
        try (Response response = client.newCall(request).execute()) {
            ResponseBody responseBody = response.body();
            text = responseBody != null ? responseBody.string() : "";
            if (!response.isSuccessful() && text.isEmpty()) {
                throw new IOException("HTTP " + response.code() + " for " + method);
            }
        }
        JSONObject json;
        try {
            json = new JSONObject(text);
        } catch (JSONException e) {
            throw new IOException("not a JSON answer for " + method, e);
        }
        JSONObject error = json.optJSONObject("error");
        if (error != null) {
            throw new ApiException(error.optInt("error_code", -1), method, false, error.optString("error_msg", ""), json);
        }
        return json;
    }

    /** The first call reads the token provider (VkSdkCore syncs the signed-in user into this manager then). */
    private void syncToken() {
        kotlin.Lazy<?> provider = callConfig.tokenProviderLazy;
        if (provider != null) {
            provider.getValue();
        }
    }

    @SuppressWarnings("unchecked")
    private static <E extends Throwable> E sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }

    /** The signed-in user's credentials: login, access token, secret, lifetime and user id. */
    public static final class Credentials {
        public volatile String userLogin = "";
        public volatile String token = "";
        public volatile String secret;
        public volatile int appId;
        public volatile int expiresInSec;
        public volatile long expiresAt;
        public volatile long userId;

        public String getUserLogin() {
            return userLogin;
        }

        public String getToken() {
            return token;
        }

        public String getSecret() {
            return secret;
        }

        public long getUserId() {
            return userId;
        }

        public String token() {
            return token;
        }

        /** Past its expiry time (ms); 0 = no expiry known. */
        public boolean isExpired() {
            return expiresAt > 0 && System.currentTimeMillis() >= expiresAt;
        }
    }

    /** The API calls' token source: a lazy provider of the current user's token, read when first needed. */
    public static final class CallConfig {
        public volatile kotlin.Lazy<?> tokenProviderLazy;
    }

    /**
     * Runs a chain call with the session's token. refreshing marks that the server refused the token; no
     * token service answers here, so the call simply runs again with the token the session holds.
     */
    public static final class TokenHolder {
        public volatile boolean refreshing;

        public <T> T execute(api.ApiCall<T> call, session.AuthSessionManager args) throws Exception {
            refreshing = false;
            return call.call(args);
        }
    }
}
