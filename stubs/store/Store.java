// Stand-in for the mini-app SDK's event bus under the recovered name store.Store (see bus.EventBus);
// T is the kind of item its owner queues.
package store;

public class Store<T> extends qk.ResultQueue {
}
