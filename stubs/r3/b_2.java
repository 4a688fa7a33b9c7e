// Stand-in for Glide's com.bumptech.glide.load.resource.bytes.BytesResource (obfuscated name r3.b_2).
package r3;

public class b_2 extends com.bumptech.glide.load.resource.bytes.BytesResource implements j3.u_2<byte[]> {

    public b_2(byte[] bytes) {
        super(bytes);
    }
}
