package com.vk.superapp.browser.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

/**
 * Full-screen host of one fragment: o(...) builds the intent that names the fragment class and its
 * arguments (the account, passport and restore pages and a mini app's screen, p, open this way); onCreate puts
 * that fragment on the screen.
 */
public class VkBrowserActivity extends AppCompatActivity {
    static final String EXTRA_FRAGMENT_CLASS = "fragment_class";
    static final String EXTRA_FRAGMENT_ARGS = "fragment_args";

    /** The browser's flags (none set here). */
    public static int c;

    /** The intent that opens fragmentClass with args in this activity. */
    public static Intent o(Context context, Class<?> fragmentClass, Bundle args) {
        return new Intent(context, VkBrowserActivity.class)
                .putExtra(EXTRA_FRAGMENT_CLASS, fragmentClass.getName())
                .putExtra(EXTRA_FRAGMENT_ARGS, args);
    }

    /** The intent that opens the mini app at url: its page in the kit's mini-app screen, hosted here. */
    public static Intent p(Context context, app.leaderboard.ApiApplication app, String url) {
        return o(context, miniapp.MiniAppFragment.class, miniapp.MiniAppFragment.Companion.newInstance$default(
                miniapp.MiniAppFragment.Companion, app, url, null, null, null, false, 56).getArguments());
    }

    /** Opens a page of the superapp's own hosts in this browser: the page in the kit's mini-app screen, with no app. */
    public static void t(Context context, String url) {
        Intent intent = p(context, null, url);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** Handles a browser event: the action's page opens in this browser (see t); an event without a page does nothing. */
    public void q(String action, String url) {
        if (url != null) {
            t(this, url);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String className = getIntent().getStringExtra(EXTRA_FRAGMENT_CLASS);
        // Only on the first creation: after a restore the fragment manager brings the fragment back.
        if (savedInstanceState == null && className != null) {
            Fragment fragment = getSupportFragmentManager().getFragmentFactory()
                    .instantiate(getClassLoader(), className);
            fragment.setArguments(getIntent().getBundleExtra(EXTRA_FRAGMENT_ARGS));
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        }
    }
}
