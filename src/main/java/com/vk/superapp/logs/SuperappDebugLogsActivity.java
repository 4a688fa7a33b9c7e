package com.vk.superapp.logs;

import android.os.Bundle;

import androidx.fragment.app.a_2;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.h0_2;

import app.sdk.WebViewCustomizer;

import app.superapp.SuperappServices;

import appcompat.Activity2;

import debuglogs.SuperappDebugLogsFragment;

import ru.pelraro.mailnews.R;

import internal.InternalUi;

import superapp.bridge.ServiceFactory;

public final class SuperappDebugLogsActivity extends Activity2 {

    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        InternalUi internalUi = SuperappServices.getSuperappInternalUi();
        WebViewCustomizer webViewCustomizer = SuperappServices.getSuperappUi();
        // Throws ClassCastException unless the internal UI is a ServiceFactory. The theme is
        // picked using the superapp UI customizer.
        setTheme(((ServiceFactory) internalUi).getThemeStyle(webViewCustomizer));
        // The theme must be set before inflating, so the layout's views are built with it.
        setContentView(R.layout.vk_activity_superapp_debug_logs);
        FragmentManager fm = getSupportFragmentManager();

        // Add the logs fragment only if the container is still empty
        if (fm.findFragmentById(R.id.fragment_container) == null) {
            FragmentManager fm2 = getSupportFragmentManager();
            h0_2 ft = new a_2(fm2);
            ft.m(R.id.fragment_container, new SuperappDebugLogsFragment());
            ft.g();
        }
    }
}
