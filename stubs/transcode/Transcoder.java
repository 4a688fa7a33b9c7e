// Stand-in for Glide's ResourceTranscoder under a recovered name (transcode.Transcoder): turns a resource of one
// type into another (e.g. a drawable into bytes).
package transcode;

import options.LoadOptions;
import resource.ResourceHandle;

public interface Transcoder<Z, R> {

    ResourceHandle<R> transcode(ResourceHandle<Z> toTranscode, LoadOptions options);
}
