/*
 * Closes or steps back from the host screen when invoked. The host's finishOnClose flag picks
 * between finishing its activity and sending that activity a back press.
 */
package app.superapp.bridge;

import androidx.fragment.app.FragmentActivity;

public final class CloseOrBackAction extends ss.m_2 implements rs.a_2 {
    public final IframeSettings host;

    public CloseOrBackAction(IframeSettings iframeSettings) {
        super(0);
        this.host = iframeSettings;
    }

    @Override
    public final Object invoke() {
        IframeSettings iframeSettings = this.host;
        boolean z = iframeSettings.finishOnClose;
        FragmentActivity activity = iframeSettings.W1();
        if (z) {
            // Without an attached activity, neither branch does anything.
            if (activity != null) {
                activity.finish();
            }
        } else if (activity != null) {
            activity.onBackPressed();
        }
        return kotlin.Unit.INSTANCE;
    }
}
