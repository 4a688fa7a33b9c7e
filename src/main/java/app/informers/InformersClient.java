package app.informers;

import app.font.e_2;

import fastlogin.MultiTaskHandler;

import pt.z_2;

public final class InformersClient {
    public final InformersApi api;

    public InformersClient(z_2 httpClient, String mobsHost) {
        e_2.g(httpClient, "client");
        // The UrlsHelper goes in as the extra, which InformersApi casts back.
        this.api = new InformersApi(new MultiTaskHandler(httpClient, new UrlsHelper()), mobsHost);
    }
}
