// Adapter: the shrunken name of google-http-client's java.net transport (javanet.NetHttpTransport).
package com.google.api.client.http.a;

public class c extends com.google.api.client.http.q {

    public c() {
        super(new com.google.api.client.http.javanet.NetHttpTransport());
    }
}
