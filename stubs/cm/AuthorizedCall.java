// Stand-in for the sign-in SDK's call of an auth form request (recovered name cm.AuthorizedCall): the last call of the
// request's chain; it posts the request's body to its address and reads the answer's JSON (HttpResponse). The address
// comes from the settings, which point at localhost here.
package cm;

import app.http.HttpRequest;
import app.signup.HttpResponse;
import app.task.ApiManager2;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

import session.AuthSessionManager;

public class AuthorizedCall extends api.ApiCall<HttpResponse> {

    private static final OkHttpClient CLIENT = new OkHttpClient();

    public final ApiManager2 manager;
    public final ApiManager2.Credentials credentials;
    public final HttpRequest request;

    public AuthorizedCall(ApiManager2 manager, ApiManager2.Credentials credentials, HttpRequest request) {
        this.manager = manager;
        this.credentials = credentials;
        this.request = request;
    }

    @Override
    public HttpResponse call(AuthSessionManager args) throws Exception {
        OkHttpClient client = request.timeout > 0
                ? CLIENT.newBuilder().callTimeout(request.timeout, TimeUnit.MILLISECONDS).build() : CLIENT;
        Request.Builder builder = new Request.Builder().url(request.url);
        if (request.body instanceof RequestBody) {
            builder.post((RequestBody) request.body);
        }
        try (Response response = client.newCall(builder.build()).execute()) {
            String text = response.body() == null ? "" : response.body().string();
            if (text.isEmpty()) {
                throw new IOException("HTTP " + response.code() + " with no answer for " + request.url);
            }
            return new HttpResponse(new JSONObject(text));
        }
    }
}
