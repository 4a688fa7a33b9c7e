/*
 * Opens a superapp app by id from a shortcut. onCreate themes the screen, requires an "app_id"
 * intent extra, builds a ShortcutLauncher for that id, wires the retry button, registers the
 * launcher's auth callback with AuthManager and then calls launch. onDestroy removes that
 * registration and disposes the launcher's subscriptions.
 */
package com.vk.superapp.browser.internal.ui.shortcats;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import base.BaseActivity;
import superapp.bridge.ServiceFactory;
import app.auth.AuthManager;
import app.ads.ViewClickHandler;
import logging.Logger2;
import app.superapp.SuperappServices;
import app.shortcut.ShortcutHost;
import app.shortcut.ShortcutLauncher;

import ru.pelraro.mailnews.R;

public final class ShortcutActivity extends BaseActivity implements ShortcutHost {
    public static final int defaultCode;

    static {
        defaultCode = 0;
    }

    public ShortcutLauncher presenter;
    public ViewGroup errorContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        int res = ((ServiceFactory) SuperappServices.getSuperappInternalUi()).getThemeStyle(
                SuperappServices.getSuperappUi());
        setTheme(res);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.vk_shortcut_activity);

        // Without app_id the activity finishes before presenter is set, and the null check in
        // onDestroy covers that case.
        if (!getIntent().hasExtra("app_id")) {
            Logger2.error("App id is required param!");
            finish();
            return;
        }

        // The -1 default is never used here, because the extra's presence was checked above.
        presenter = new ShortcutLauncher(this, getIntent().getLongExtra("app_id", -1L));
        View errorContainerView = findViewById(R.id.error);
        errorContainer = (ViewGroup) errorContainerView;

        findViewById(R.id.error_retry).setOnClickListener(new ViewClickHandler(this));
        AuthManager.INSTANCE.addListener(presenter.authCallback);
        presenter.launch();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            AuthManager.INSTANCE.removeListener(presenter.authCallback);
            presenter.subscriptions.dispose();
        }
    }
}
