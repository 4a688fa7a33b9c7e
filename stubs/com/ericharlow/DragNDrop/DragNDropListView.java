// Stand-in for the small drag-and-drop list library (com.ericharlow.DragNDrop, not served): a ListView whose row, picked
// up where the detector allows (the drag handle), is dropped on the row under the finger; the drop listener gets both
// positions.
package com.ericharlow.DragNDrop;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.AdapterView;
import android.widget.ListView;

public class DragNDropListView extends ListView {

    /** Says whether a touch starts a drag. */
    public interface a_2 {
        boolean a(MotionEvent event, DragNDropListView listView);
    }

    private DropListener dropListener;
    private a_2 dragDetect;
    private int dragFrom = AdapterView.INVALID_POSITION;

    public DragNDropListView(Context context) {
        super(context);
    }

    public DragNDropListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDropListener(DropListener listener) {
        this.dropListener = listener;
    }

    public void setDragDetect(a_2 detect) {
        this.dragDetect = detect;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        final int x = (int) ev.getX(), y = (int) ev.getY();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragFrom = dragDetect != null && dragDetect.a(ev, this) ? pointToPosition(x, y) : INVALID_POSITION;
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragFrom != INVALID_POSITION) {
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragFrom != INVALID_POSITION) {
                    final int to = pointToPosition(x, y);
                    if (ev.getActionMasked() == MotionEvent.ACTION_UP && to != INVALID_POSITION && dropListener != null) {
                        dropListener.onDrop(dragFrom, to);
                    }
                    dragFrom = INVALID_POSITION;
                    return true;
                }
                break;
        }
        return super.onTouchEvent(ev);
    }
}
