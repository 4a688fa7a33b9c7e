// Stand-in for Crashlytics' HttpResponse (recovered name http.HttpResult): the status code and the body text.
package http;

public class HttpResult {

    public final int code;
    public final String body;

    public HttpResult(int code, String body) {
        this.code = code;
        this.body = body;
    }
}
