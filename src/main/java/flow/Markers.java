/*
 * Two shared w_2 marker instances, built with the labels NULL and UNINITIALIZED.
 */
package flow;

import coroutine.context.w_2;

public final class Markers {
   public static final w_2 nullMarker = new w_2("NULL");
   public static final w_2 uninitializedMarker = new w_2("UNINITIALIZED");
}
