/*
 * Wires an HTTP client into an InformersApi, pairing it with a fresh UrlsHelper so the API's URL
 * lookups find it.
 */
package app.informers;

import kotlin.jvm.internal.Intrinsics;

import fastlogin.MultiTaskHandler;

import pt.z_2;

public final class InformersClient {
    public final InformersApi api;

    public InformersClient(z_2 httpClient, String mobsHost) {
        Intrinsics.checkNotNullParameter(httpClient, "client");
        this.api = new InformersApi(new MultiTaskHandler(httpClient, new UrlsHelper()), mobsHost);
    }
}
