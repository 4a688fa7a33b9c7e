// Stand-in for Glide's com.bumptech.glide.load.resource.transcode.ResourceTranscoder (obfuscated name
// v3.b_2) as the code uses it, GIF drawable to bytes: t(resource, options) = transcode.
package v3;

public interface b_2 {

    j3.u_2<byte[]> t(j3.u_2<u3.c_2> resource, g3.f_2 options);
}
