package app.contract;

import qn.a_2;

/**
 * Declares no members beyond those inherited from a_2.
 */
public interface ScreenApi extends a_2 {
}
