/*
 * Starts the debug logs activity from any given context. It also launches the auth fragment, with
 * blocked-app arguments built from a SignUpModel, inside a browser activity started for a result
 * from the activity hosting the current fragment.
 */
package ui.actions;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import auth.fragment.AuthFragment;

import com.vk.superapp.browser.ui.VkBrowserActivity;
import com.vk.superapp.logs.SuperappDebugLogsActivity;

import signup.SignUpModel;

import app.util.MiscUtilsKt;

public class AppNavigator extends BaseNavigator
{
    @Override
    public void openDebugLogs(Context context) {
        Intent topActivity = new Intent(context, SuperappDebugLogsActivity.class);
        topActivity.addFlags(268435456);
        context.startActivity(topActivity);
    }

    @Override
    public void openAuth(SignUpModel params) {
        // The fragment, its context or the activity can each be null, and then nothing is started
        // and no error is reported.
        Fragment fragment = currentFragment();
        if (fragment != null) {
            Context context = fragment.getContext();
            if (context != null) {
                Intent intent = VkBrowserActivity.o(context, AuthFragment.class, AuthFragment.companion.createBlockedAppArgs(params));
                Activity activity = MiscUtilsKt.findActivity(context);
                if (activity != null) {
                    // Request code 140 lets the hosting activity recognise this result in its
                    // onActivityResult.
                    activity.startActivityForResult(intent, 140);
                }
            }
        }
    }
}
