// Stand-in for Glide's BaseRequestOptions (com.bumptech.glide.request.BaseRequestOptions, obfuscated
// name z3.a_2) as the type of the request options built by the image loader (z3.f_2).
package z3;

public interface a_2 {
}
