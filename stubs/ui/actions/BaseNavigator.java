// Stand-in for the superapp kit's default UI router (the base the host's AppNavigator extends): the kit
// routes mini-app requests to it. No kit screens exist here, so it tracks no fragment (currentFragment()
// is null) and its screens, pickers and boxes open nothing.
package ui.actions;

import android.content.Context;

import androidx.fragment.app.Fragment;

import java.util.List;

import app.sdk.DialogController;

public abstract class BaseNavigator implements DialogController {

    /** The fragment the kit shows now; none here. */
    public Fragment currentFragment() {
        return null;
    }

    public abstract void openDebugLogs(Context context);

    @Override
    public void showToast(String text) {
    }

    @Override
    public void openScreen(int requestCode) {
    }

    @Override
    public void openServicesScreen(Context context) {
    }

    @Override
    public void openSubscriptionScreen(Context context) {
    }

    @Override
    public void showUsers(List<?> users, int requestCode) {
    }

    @Override
    public void joinItems(String message, app.list.UserItem user, app.leaderboard.ApiApplication app, RequestCallback callback) {
    }

    @Override
    public fragment.host.ProgressDialog createProgressDialog(boolean cancelable) {
        return null;
    }
}
