// Adapter: the shrunken name of google-http-client's GenericUrl.
package com.google.api.client.http;

public class c extends GenericUrl {

    public c(String encodedUrl) {
        super(encodedUrl);
    }
}
