package app.lifecycle;

/**
 * An observer of a mini app shown by the presenter (BaseAppPresenter.events: its launch tracker and
 * the network client).
 */
public interface AppObserver {
}
