// Stand-in for the mini-app SDK's event bus under the recovered name qk.ResultQueue (see bus.EventBus).
package qk;

public class ResultQueue extends app.core3.ResultQueue {
}
