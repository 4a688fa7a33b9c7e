/*
 * Keeps the set of root NodeInfo entries and a map of a_2 nodes by name, seeding both in the
 * constructor. The root entry is built from ROOT, the name "_root_", true and the given
 * ComponentHolder, and is added to both collections.
 */
package app.tree;

import app.holder.ComponentHolder;
import kotlin.jvm.internal.Intrinsics;
import java.util.HashSet;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import text.NodeInfo;
import text.StringValue;
import vu.a_2;

public final class NodeRegistry {
    public static final NodeRegistry Companion = null;
    public final HashSet<NodeInfo> roots;
    /**
     * ConcurrentHashMap rejects null keys and values, so the put in the constructor throws if the
     * root node's key is null.
     */
    public final Map<String, a_2> nodesByName;
    public final a_2 rootNode;
    public final ComponentHolder fileSystem;
    
    public static final StringValue ROOT;
    
    static {
        Intrinsics.checkNotNullParameter("_root_", "name");
        ROOT = new StringValue("_root_");
    }
    
    public NodeRegistry(final ComponentHolder fileSystem) {
        super();
        this.fileSystem = fileSystem;
        this.roots = new HashSet<NodeInfo>();
        this.nodesByName = new ConcurrentHashMap<String, a_2>();
        // The literal name matches the text of ROOT, so both identify the root under "_root_".
        this.rootNode = new a_2(NodeRegistry.ROOT, "_root_", true, fileSystem);
        this.roots.add(this.rootNode.a_5);
        this.nodesByName.put(this.rootNode.b, this.rootNode);
    }
    
    /**
     * Static accessor for the shared ROOT value.
     */
    public static final StringValue getRoot() {
        return NodeRegistry.ROOT;
    }
}
