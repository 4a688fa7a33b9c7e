// Stand-in for the sign-in SDK's passport page (passport.PassportFragment), the account page the browser activity
// opens: the SDK's page can't be had here, so the fragment shows nothing; createArgs keeps what it is opened with.
package passport;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

public class PassportFragment extends Fragment {
    public static Bundle createArgs(String error, String url, boolean fromSettings) {
        Bundle args = new Bundle();
        args.putString("error", error);
        args.putString("url", url);
        args.putBoolean("from_settings", fromSettings);
        return args;
    }
}
