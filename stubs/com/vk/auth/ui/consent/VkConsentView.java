// Stand-in for the sign-in SDK's consent view (com.vk.auth.ui.consent.VkConsentView): a plain frame holding the
// three parts its presenter switches: a = the content, b = the progress, A = the error panel; h = its presenter.
package com.vk.auth.ui.consent;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class VkConsentView extends FrameLayout {
    public final View a;
    public final View b;
    public final View A;
    public consent.ConsentPresenter h = new consent.ConsentPresenter();

    public VkConsentView(Context context) {
        this(context, null);
    }

    public VkConsentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        a = new FrameLayout(context);
        b = new FrameLayout(context);
        A = new FrameLayout(context);
        addView(a);
        addView(b);
        addView(A);
    }
}
