// Stand-in for the small drag-and-drop list library (com.ericharlow.DragNDrop, not served): told where a dragged row was dropped.
package com.ericharlow.DragNDrop;

public interface DropListener {
    void onDrop(int from, int to);
}
