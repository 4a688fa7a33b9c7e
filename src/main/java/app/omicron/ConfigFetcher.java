package app.omicron;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import backoff.BackoffPolicy;
import network.ConfigParseException;
import network.ConfigParser;
import network.RemoteConfig;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The loaders' network part: posts a RemoteConfig request to the DataId's address and keeps the
 * answer for fetchData(). retrieve() gives RETRIEVED (new data kept), NOT_MODIFIED (the stored
 * version is current) or FAILED; each failure advances the backoff policy.
 */
public class ConfigFetcher {

    public static final int FAILED = 0;
    public static final int RETRIEVED = 1;
    public static final int NOT_MODIFIED = 2;

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    public final OkHttpClient httpClient;
    public final BackoffPolicy backoffPolicy;
    private volatile OmicronData data;

    public ConfigFetcher(OkHttpClient httpClient, BackoffPolicy backoffPolicy) {
        this.httpClient = httpClient;
        this.backoffPolicy = backoffPolicy;
    }

    public int retrieve(DataId dataId, RemoteConfig request) {
        try {
            JSONObject body = new JSONObject();
            body.put("app_id", dataId.appId);
            body.put("environment", request.settings.getName());
            if (request.version != null) {
                body.put("version", request.version);
            }
            Map<String, Object> params = new HashMap<>();
            for (app.analytics.ParamsSource source : request.rules) {
                source.putParams(params);
            }
            body.put("params", new JSONObject(params));
            Request.Builder builder = new Request.Builder().url(dataId.url)
                    .post(RequestBody.create(JSON, body.toString()));
            if (request.segments != null) {
                for (Map.Entry<String, String> header : request.segments.entrySet()) {
                    builder.header(header.getKey(), header.getValue());
                }
            }
            try (Response response = httpClient.newCall(builder.build()).execute()) {
                if (response.code() == 304) {
                    return NOT_MODIFIED;
                }
                if (!response.isSuccessful() || response.body() == null) {
                    backoffPolicy.nextDelay();
                    return FAILED;
                }
                // The answer's form is ConfigParser's: config_v, cond_s, the config sections (kept as
                // their JSON text) and segments.
                data = new ConfigParser().parseConfig(response.body().string());
                return RETRIEVED;
            }
        } catch (IOException | JSONException | ConfigParseException e) {
            backoffPolicy.nextDelay();
            return FAILED;
        }
    }

    /** The data the last RETRIEVED answer carried, or null. */
    public OmicronData fetchData() {
        return data;
    }
}
