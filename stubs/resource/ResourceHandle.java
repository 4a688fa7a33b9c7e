// Stand-in for Glide's Resource under a recovered name (resource.ResourceHandle): the same as j3.u_2.
package resource;

public interface ResourceHandle<Z> extends j3.u_2<Z> {
}
