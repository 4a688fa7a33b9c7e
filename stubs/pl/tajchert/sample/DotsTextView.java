// Stand-in for the outside "jumping dots" TextView (pl.tajchert.sample): a plain TextView; play and
// stop only toggle whether it is shown.
package pl.tajchert.sample;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

public class DotsTextView extends TextView {

    public DotsTextView(Context context) {
        super(context);
    }

    public DotsTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DotsTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void showAndPlay() {
        setVisibility(View.VISIBLE);
    }

    public void hideAndStop() {
        setVisibility(View.GONE);
    }
}
