// Stand-in for the mini-app SDK's event bus under the recovered name app.core3.ResultQueue (see bus.EventBus).
package app.core3;

public class ResultQueue extends bus.EventBus {
}
