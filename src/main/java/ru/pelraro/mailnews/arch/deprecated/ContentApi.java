package ru.pelraro.mailnews.arch.deprecated;

import android.net.Uri;

import java.io.IOException;
import java.util.Map;

import ru.pelraro.contentapps.engine.beans.ETagBean;
import ru.pelraro.contentapps.engine.managers.ServerConfig;
import ru.pelraro.contentapps.engine.network.NetworkProcessor;

/**
 * The start screen's content requests: the JSON of the rubric list, of the video rubric list and
 * of the city at a place, read through the engine's NetworkProcessor from ServerConfig's
 * addresses. A failure comes out as this package's Error of the same type.
 */
public final class ContentApi {

    private static final ContentApi INSTANCE = new ContentApi();

    public static ContentApi getInstance() {
        return INSTANCE;
    }

    public String getRubricsJson() throws IOException {
        return load(ServerConfig.getRubricsUrl(), ServerConfig.toMap());
    }

    public String getVideoRubricsJson() throws IOException {
        return load(ServerConfig.getVideoRubricsUrl(), ServerConfig.toMap());
    }

    public String getCityByLocation(double latitude, double longitude) throws IOException {
        return load(ServerConfig.getCityByLocationUrl(),
                ServerConfig.toMap("lat", String.valueOf(latitude), "lon", String.valueOf(longitude)));
    }

    private String load(String url, Map<String, String> query) throws IOException {
        final Uri uri = ServerConfig.buildUrl(url, query);
        try {
            return NetworkProcessor.getInstance().fetchString(new NetworkProcessor.BaseRequest(new ETagBean()) {
                @Override
                public String getUrl() {
                    return uri.toString();
                }
            });
        } catch (ru.pelraro.util.Error e) {
            throw Error.ofType(Error.Type.valueOf(e.getType().name()));
        }
    }
}
