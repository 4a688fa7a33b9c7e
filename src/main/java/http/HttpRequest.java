package http;

import app.base.ApiRequest;
import app.task.ApiManager2;

import java.io.IOException;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * A plain HTTP call of the API client outside the API methods (the network client's postRequest): the body, the
 * address, the method and the extra headers; execute sends it and gives the reply's text. The last five arguments
 * are the shrunken class's optional parts (none given by the callers).
 */
public final class HttpRequest extends ApiRequest<String> {

    public enum HttpMethod { GET, POST }

    private static final OkHttpClient CLIENT = new OkHttpClient();

    public final String body;
    public final String url;
    public final HttpMethod method;
    public final Map<?, ?> headers;

    public HttpRequest(String body, String url, HttpMethod method, Map<?, ?> headers, Object a, Object b, Object c, Object d, Object e) {
        this.body = body;
        this.url = url;
        this.method = method;
        this.headers = headers;
    }

    @Override
    public Object execute(ApiManager2 manager) throws IOException {
        Request.Builder builder = new Request.Builder().url(url);
        if (headers != null) {
            for (Map.Entry<?, ?> header : headers.entrySet()) {
                builder.header(String.valueOf(header.getKey()), String.valueOf(header.getValue()));
            }
        }
        if (method == HttpMethod.POST) {
            builder.post(RequestBody.create(body == null ? "" : body, MediaType.parse("application/x-www-form-urlencoded")));
        }
        try (Response response = CLIENT.newCall(builder.build()).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code() + " for " + url);
            }
            return response.body() == null ? "" : response.body().string();
        }
    }
}
