/*
 * A three-button rating prompt whose visibility and repeat timing are decided through PrefManager.
 * showDialogIfNeed asks PrefManager.canRunRateDialog whether to show, passing 20 and the two delay
 * constants; if allowed, it builds the dialog and routes the user's choice to onDialogResult. Each
 * button, and any cancel, dismisses the dialog and is reported as a DialogInterface button code.
 * The yes and no answers store -1 as the rate state and open the market page or the feedback flow.
 * Any other answer stores the current time, so the next check is measured from that moment.
 */
package ru.pelraro.mailnews;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;

import ru.vellavio.mailnews.managers.PrefManager;
import ru.vellavio.mailnews.utils.Utils;

public class RateDialog extends Dialog implements View.OnClickListener, DialogInterface.OnCancelListener {
    
    /**
     * The L on the last factor makes the final multiply long: 20*24*60*60 = 1,728,000 fits in an
     * int, and times 1000L it gives 1,728,000,000 ms.
     */
    static final long FIRST_DELAY = 20 * 24 * 60 * 60 * 1000L; //20 days
    static final long SECOND_DELAY = 10 * 24 * 60 * 60 * 1000L; //10 days
    /**
     * Optional; while it is null, a button press only dismisses the dialog.
     */
    DialogInterface.OnClickListener m_listener;
    
    public RateDialog(Context context) {
        super(context, R.style.CustomDialogTheme);
        
        View v = LayoutInflater.from(context).inflate(R.layout.rate_dialog, null);
        v.findViewById(R.id.rateYes).setOnClickListener(this);
        v.findViewById(R.id.rateNo).setOnClickListener(this);
        v.findViewById(R.id.rateLater).setOnClickListener(this);
        setContentView(v);
    }
    
    public void setOnClickListener(DialogInterface.OnClickListener l) {
        m_listener = l;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rateYes:
                processButton(DialogInterface.BUTTON_POSITIVE);
                break;
            case R.id.rateNo:
                processButton(DialogInterface.BUTTON_NEGATIVE);
                break;
            // rateLater, and any other view with this listener, counts as the neutral "later"
            // answer.
            default:
                processButton(DialogInterface.BUTTON_NEUTRAL);
                break;
        }
    }
    
    @Override
    public void onCancel(DialogInterface dialog) {
        // Back-press or an outside-touch cancel is treated the same as "later", so the timestamp
        // path in onDialogResult runs.
        processButton(DialogInterface.BUTTON_NEUTRAL);
    }
    
    void processButton(int button) {
        // The dialog is dismissed before the listener is notified, so the listener may open
        // another screen without this dialog still on top.
        dismiss();
        if (m_listener != null)
            m_listener.onClick(this, button);
    }
    
    public static boolean showDialogIfNeed(final Context c) {
        boolean canShow = PrefManager.INSTANCE.canRunRateDialog(20, FIRST_DELAY, SECOND_DELAY);
        if (!canShow)
            return false;
        RateDialog dlg = new RateDialog(c);
        dlg.setOnClickListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                onDialogResult(which, c);
            }
        });
        
        dlg.show();
        return true;
    }
    
    static void onDialogResult(int button, Context c) {
        switch (button) {
            case DialogInterface.BUTTON_POSITIVE:
                //mark as set, never show a dialog then
                PrefManager.INSTANCE.setRateState(-1L);
                Utils.goMarket(c);
                break;
            case DialogInterface.BUTTON_NEGATIVE:
                //mark as set, never show a dialog then
                PrefManager.INSTANCE.setRateState(-1L);
                Utils.sendFeedback(c);
                break;
            default:
                //mark as first
                //call after 10 days then
                PrefManager.INSTANCE.setRateState(System.currentTimeMillis());
                break;
        }
    }
    
}
