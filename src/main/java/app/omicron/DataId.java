/*
 * Value key that pairs a request URL with an appId; each DataLoader loader builds one and passes
 * it to storage loads and refresh scheduling, so two ids with equal fields reach the same entry.
 */
package app.omicron;

import java.util.Objects;

public class DataId {
    public final String appId;

    public final String url;

    public DataId(String url, String appId) {
        this.url = url;
        this.appId = appId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Exact class match, not instanceof, so a subclass never equals a DataId; null fields
        // compare equal to each other through Objects.equals.
        if (obj != null && DataId.class == obj.getClass()) {
            DataId id = (DataId) obj;
            return Objects.equals(this.url, id.url) && Objects.equals(this.appId, id.appId);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.url, this.appId);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("DataId{");
        sb.append("url='");
        sb.append(this.url);
        sb.append('\'');
        sb.append(", appId='");
        sb.append(this.appId);
        sb.append('\'');
        sb.append('}');
        return sb.toString();
    }
}
