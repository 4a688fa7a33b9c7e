/*
 * Contract for objects that add their own entries to a shared parameter map.
 */
package app.analytics;

import java.util.Map;

public interface ParamsSource {
    void putParams(Map<String, Object> map);
}
