package app.contract;

import app.lifecycle.AppObserver;

/**
 * Declares no members beyond those inherited from AppObserver.
 */
public interface ScreenApi extends AppObserver {
}
