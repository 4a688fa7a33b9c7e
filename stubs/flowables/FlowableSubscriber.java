// Stand-in for io.reactivex.FlowableSubscriber (recovered name flowables.FlowableSubscriber).
package flowables;

public interface FlowableSubscriber<T> extends io.reactivex.FlowableSubscriber<T> {
}
