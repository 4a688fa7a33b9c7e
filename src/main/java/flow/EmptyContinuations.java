/*
 * Holds one shared zero-length d_2 array, so callers need not allocate their own.
 */
package flow;

import ks.d_2;

public final class EmptyContinuations {
   public static final d_2[] EMPTY = new d_2[0];
}
