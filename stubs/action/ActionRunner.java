// Stand-in for the superapp kit's deferred action (recovered name action.ActionRunner): a step the kit
// posts to run later; run() does it.
package action;

public interface ActionRunner {
    void run();
}
