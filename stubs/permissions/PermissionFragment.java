// Stand-in for the sign-in SDK's headless permission fragment (recovered name permissions.PermissionFragment):
// a view-less fragment (argument "arg_theme" = its dialogs' theme) the permission requests are made from.
package permissions;

import androidx.fragment.app.Fragment;

public class PermissionFragment extends Fragment {
}
