/*
 * Single-method callback that is handed a BottomSheetBase instance to act on.
 */
package app.callbacks;

import app.bottomsheet.BottomSheetBase;

public interface EventConsumer {
  void onEvent(BottomSheetBase sheet);
}
