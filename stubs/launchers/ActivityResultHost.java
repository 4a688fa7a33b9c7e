// Stand-in for the sign-in SDK's activity-result host of the phone-hint request (recovered name
// launchers.ActivityResultHost): Google's phone-number hint can't be had here, so a launch shows nothing
// and the result callback is never called.
package launchers;

import auth.ResultLauncher;

import kotlin.jvm.functions.Function1;

public class ActivityResultHost implements ResultLauncher {

    public void launchForResult(int requestCode, Function1<?, ?> onResult) {
    }
}
