/*
 * Initializable component that produces a String describing a given PlaceholderInfo request.
 */
package app.requests2;

import app.core3.Initializable;

public interface RequestKeyProvider extends Initializable {
   String describe(PlaceholderInfo request);
}
