// Stand-in for kotlin.coroutines.Continuation under its recovered name async.BuilderFinisher.
package async;

public interface BuilderFinisher<T> extends kotlin.coroutines.Continuation<T> {
}
