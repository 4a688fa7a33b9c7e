package ru.pelraro.fenvelia.net;

/**
 * Sends one stored show / click / install event to its statistic url.
 */
public class StatisticRequest extends GetRequest {
    public StatisticRequest(String url) {
        super(url);
    }
}
