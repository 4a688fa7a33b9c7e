/*
 * Wraps a layout resource in a tappable outer RelativeLayout, so the dialog closes when the user
 * taps around its content or cancels it. Both routes end in dismissDialog, which subclasses can
 * override to act on close.
 */
package ru.pelraro.contentapps.engine.ctrl;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import java.lang.ref.WeakReference;

import ru.pelraro.contentapps.engine.StyleRes;
import ru.pelraro.contentapps.engine.ViewIds;
import ru.pelraro.mailnews.Utils;

public class CustomDialog extends Dialog implements DialogInterface.OnCancelListener, View.OnClickListener {
    
    WeakReference<Context> contextRef;
    
    protected RelativeLayout body;
    protected int backgroundColor = 0x55FFFFFF;
    
    public CustomDialog(Context context) {
        super(context, StyleRes.CustomDialogTheme_news);
        setOnCancelListener(this);
    }
    
    /**
     * Uses the context held in contextRef when it is set and still alive, otherwise the dialog's
     * own context.
     */
    private Context resolveContext() {
        return contextRef == null || contextRef.get() == null
                ? getContext()
                : contextRef.get();
    }
    
    /**
     * Must be called before body is used, since body is only created here. The outer layer gets id
     * idClose, so onClick dismisses on taps outside the content. The inner view gets dialogBody,
     * so its clicks pass through onClick without closing.
     */
    protected final View inflateBody(int resId) {
        body = new RelativeLayout(resolveContext());
        body.setId(ViewIds.idClose);
        body.setOnClickListener(this);
        body.setBackgroundColor(backgroundColor);
        body.setSoundEffectsEnabled(false);

        final int p = Utils.dpToPx(resolveContext(), 5);
        body.setPadding(p, p, p, p);
        body.setGravity(Gravity.CENTER);
        
        View rootView = LayoutInflater.from(resolveContext()).inflate(resId, null);
        RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        rootView.setId(ViewIds.dialogBody);
        rootView.setOnClickListener(this);
        rootView.setHapticFeedbackEnabled(false);
        body.addView(rootView, rlp);
        
        setContentView(body);

        return rootView;
    }

    protected void dismissDialog() {
        dismiss();
    }
    
    @Override
    public void onClick(View v) {
        if (v.getId() == ViewIds.idClose) {
            dismissDialog();
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        dismissDialog();
    }
}
