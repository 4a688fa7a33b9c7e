// Adapter: the shrunken name of google-http-client's Gson JSON factory (json.gson.GsonFactory).
package com.google.api.client.json.a;

public class a_2 extends com.google.api.client.json.d {
}
