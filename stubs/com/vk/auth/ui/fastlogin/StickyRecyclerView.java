// Stand-in for the sign-in SDK's horizontal user carousel (com.vk.auth.ui.fastlogin.StickyRecyclerView): a
// horizontal RecyclerView; j0(position) scrolls to a user and the listener hears the position it settles on.
package com.vk.auth.ui.fastlogin;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class StickyRecyclerView extends RecyclerView {

    public interface OnSnapPositionChangeListener {
        void onSnapPositionChanged(int position);
    }

    private OnSnapPositionChangeListener snapListener;
    private int snapPosition = NO_POSITION;

    public StickyRecyclerView(Context context) {
        this(context, null);
    }

    public StickyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
    }

    public void setOnSnapPositionChangeListener(OnSnapPositionChangeListener listener) {
        snapListener = listener;
    }

    public void j0(int position) {
        smoothScrollToPosition(position);
        if (position != snapPosition) {
            snapPosition = position;
            if (snapListener != null) {
                snapListener.onSnapPositionChanged(position);
            }
        }
    }
}
