// Stand-in for Glide's com.bumptech.glide.load.engine.Resource (obfuscated name j3.u_2).
package j3;

public interface u_2<Z> extends com.bumptech.glide.load.engine.Resource<Z> {
}
