/*
 * Hosts one fragment in a container built in code. onCreate applies the superapp theme, sets a
 * FrameLayout as the content view and records its id, then calls createFragment for that id unless
 * a fragment is already there. Back presses go first to that fragment when it implements
 * BackHandler.
 */
package com.vk.superapp.browser.internal.ui.identity.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import superapp.bridge.ServiceFactory;
import fragment.host.FragmentHostActivity;
import logging.Logger2;
import navigation.BackHandler;
import app.superapp.SuperappServices;

import java.io.Serializable;

import ru.pelraro.mailnews.R;

public class VkIdentityActivity extends FragmentHostActivity {
    public int fragmentContainerId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        int res = ((ServiceFactory) SuperappServices.getSuperappInternalUi()).getThemeStyle(
                SuperappServices.getSuperappUi());
        // The theme is applied before super.onCreate so that it takes effect for the views created
        // afterwards.
        setTheme(res);
        super.onCreate(savedInstanceState);

        FrameLayout frameLayout = new FrameLayout(this);
        frameLayout.setId(R.id.vk_fragment_container);
        setContentView(frameLayout);
        fragmentContainerId = frameLayout.getId();
        FragmentManager sfm = getSupportFragmentManager();
        // After recreation the fragment manager restores the earlier fragment into this container,
        // so a new one is created only on a fresh start.
        if (sfm.findFragmentById(fragmentContainerId) == null) {
            Intent intent = getIntent();
            // A null intent or a missing fragmentClass extra leads to finish() instead of an empty
            // screen.
            Serializable serializable = intent != null ? intent.getSerializableExtra("fragmentClass") : null;
            try {
                if (serializable != null) {
                    createFragment(fragmentContainerId);
                } else {
                    finish();
                }
            } catch (Exception e) {
                // Any exception from createFragment is logged and the activity closes.
                Logger2.logException(e);
                finish();
            }
        }
    }

    @Override
    public void onBackPressed() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(fragmentContainerId);
        // When the fragment returns true it has consumed the press, and the default back behaviour
        // is skipped.
        if (fragment instanceof BackHandler
                && ((BackHandler) fragment).handleBackPressed()) {
            return;
        }
        super.onBackPressed();
    }
}
