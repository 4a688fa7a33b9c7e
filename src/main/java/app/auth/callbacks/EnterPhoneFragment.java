package app.auth.callbacks;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

/**
 * The phone entry screen; it is opened with the state it continues (a validation sid or an auth
 * state, with the phone typed before).
 */
public class EnterPhoneFragment extends Fragment {

    public static Bundle createArgs(StateItem item) {
        Bundle args = new Bundle(1);
        args.putParcelable("state", item);
        return args;
    }
}
