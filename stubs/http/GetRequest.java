// Stand-in for Crashlytics' HttpGetRequest (recovered name http.GetRequest; Crashlytics can't reach its servers
// here): the url, query parameters and headers of a settings request; nothing sends it.
package http;

import java.util.HashMap;
import java.util.Map;

public class GetRequest {

    public final String url;
    public final Map<String, String> queryParams;
    public final Map<String, String> headers = new HashMap<>();

    public GetRequest(String url, Map<String, String> queryParams) {
        this.url = url;
        this.queryParams = queryParams;
    }
}
