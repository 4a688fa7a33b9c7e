package ru.pelraro.fenvelia.net;

/**
 * Requests a banner's click url; the body names where the click leads (a store link).
 */
public class OnClickRedirectRequest extends GetRequest {
    public OnClickRedirectRequest(String url) {
        super(url);
    }
}
