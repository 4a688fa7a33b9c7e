package ru.pelraro.auth;

import androidx.fragment.app.Fragment;

/**
 * Base of the sign-in steps shown in a web view: hands their result to the host screen as a
 * {@link Message} and may take a back press before the host does.
 */
public abstract class AuthorizationHandler extends Fragment {

    public interface Callback {
        void onMessage(Message message);
    }

    /**
     * Messages go to the host activity, which takes them as a {@link MessageReceiver}.
     */
    protected Callback getCallback() {
        return message -> ((MessageReceiver) getActivity()).handleMessage(message);
    }

    /**
     * True when this screen used the back press itself; false lets the host handle it.
     */
    public boolean handleBack() {
        return false;
    }

    public boolean canHandleToolbarBack() {
        return handleBack();
    }

    public boolean canHandleHardwareBack() {
        return handleBack();
    }
}
