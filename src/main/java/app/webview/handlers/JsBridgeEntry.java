/*
 * Pairs a name with a Bridge as an immutable value. Equality covers both fields, the hash matches
 * it, and the text form is labelled "JavascriptInterface". It also implements BridgeProvider.
 */
package app.webview.handlers;

import kotlin.jvm.internal.Intrinsics;

public final class JsBridgeEntry implements webapp.BridgeProvider {

    public final String name;
    public final Bridge bridge;

    public JsBridgeEntry(String name, Bridge bridge) {
        // Only bridge is null-checked; name is stored as passed.
        Intrinsics.checkNotNullParameter(bridge, "bridge");
        this.name = name;
        this.bridge = bridge;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof JsBridgeEntry)) {
            return false;
        }
        JsBridgeEntry jsBridgeEntry = (JsBridgeEntry) obj;
        if (!Intrinsics.areEqual(this.name, jsBridgeEntry.name)) {
            return false;
        }
        return Intrinsics.areEqual(this.bridge, jsBridgeEntry.bridge);
    }

    public int hashCode() {
        // Computes 31 * name.hashCode() + bridge.hashCode(). Both fields are dereferenced, so both
        // must be non-null when hashing.
        return this.bridge.hashCode() + (this.name.hashCode() * 31);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("JavascriptInterface(name=");
        sb.append(this.name);
        sb.append(", bridge=");
        sb.append(this.bridge);
        sb.append(')');
        return sb.toString();
    }
}
