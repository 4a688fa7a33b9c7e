// Stand-in for Glide's Options under a recovered name (options.LoadOptions; Options is final, so this holds one).
package options;

public class LoadOptions {

    public final com.bumptech.glide.load.Options options;

    public LoadOptions(com.bumptech.glide.load.Options options) {
        this.options = options;
    }
}
