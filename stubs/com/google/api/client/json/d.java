// Adapter: the shrunken name of google-http-client's JsonFactory; the code's one factory (a.a_2) is
// the Gson one, so this stands on GsonFactory.
package com.google.api.client.json;

public class d extends com.google.api.client.json.gson.GsonFactory {
}
