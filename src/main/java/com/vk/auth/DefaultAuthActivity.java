package com.vk.auth;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import app.auth.model.AuthResult;

/**
 * The base host activity of the sign-in screens (AuthConfig.authActivityClass). u finishes it with
 * the sign-in result; o puts the shared views of the screen that starts it (their transition names)
 * into the starting intent.
 */
public class DefaultAuthActivity extends AppCompatActivity {
    public static final String EXTRA_SHARED_VIEWS = "sharedViews";
    public static final String EXTRA_ACCESS_TOKEN = "accessToken";
    public static final String EXTRA_USER_ID = "userId";

    /** Finishes the sign-in: the result goes back to the caller with RESULT_OK. */
    public void u(AuthResult authResult) {
        Intent data = new Intent();
        data.putExtra(EXTRA_ACCESS_TOKEN, authResult.accessToken);
        if (authResult.userId != null) {
            data.putExtra(EXTRA_USER_ID, authResult.userId.getValue());
        }
        setResult(RESULT_OK, data);
        finish();
    }

    public static Intent o(Intent intent, List<View> sharedViews) {
        ArrayList<String> names = new ArrayList<>();
        if (sharedViews != null) {
            for (View view : sharedViews) {
                String name = view.getTransitionName();
                if (name != null) {
                    names.add(name);
                }
            }
        }
        return intent.putStringArrayListExtra(EXTRA_SHARED_VIEWS, names);
    }
}
