package listeners;

/**
 * The controller of a state source that a ViewCallbackAdapter (tag 11) is built for. The callers
 * use no member of it.
 */
public class StateController {
}
