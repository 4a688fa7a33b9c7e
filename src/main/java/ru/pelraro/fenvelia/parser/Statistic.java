/*
 * Pairs a tracking URL with its type, one per entry of a banner's statistics array, so JsonParser
 * can pick URLs by type.
 */
package ru.pelraro.fenvelia.parser;

import ru.pelraro.util.log.Log;

@Log.LogConfig(logLevel = Log.Level.V, logTag = "Statistic")
class Statistic {
    private static final Log log = Log.getLog(Statistic.class);

    private String url;
    private String type;

    public Statistic(String url, String type) {
        this.url = url;
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public String getType() {
        return type;
    }
}
