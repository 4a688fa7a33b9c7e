// Stand-in for the superapp SDK's debug log viewer (debuglogs.SuperappDebugLogsFragment): the SDK and its
// logs are not had here, so the screen opens empty.
package debuglogs;

import androidx.fragment.app.Fragment;

public class SuperappDebugLogsFragment extends Fragment {
}
