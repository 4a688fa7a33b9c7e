/*
 * Describes one API request: method name, version, string parameters and response parser.
 */
package api.request;

import java.util.Map;

public interface ApiMethod<T> {

    public String getMethodName();

    public Map<String, String> getParams();

    public ResponseParser<T> getParser();

    public String getVersion();
}
