// Stand-in for Glide's com.bumptech.glide.load.Options (obfuscated name g3.f_2); Options is final, so
// this holds one.
package g3;

public final class f_2 {

    public final com.bumptech.glide.load.Options a;

    public f_2() {
        this(new com.bumptech.glide.load.Options());
    }

    public f_2(com.bumptech.glide.load.Options options) {
        this.a = options;
    }
}
