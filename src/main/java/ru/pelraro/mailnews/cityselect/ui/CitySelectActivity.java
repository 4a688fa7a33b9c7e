/*
 * Applies a theme taken from the global component and inflates the layout. On first creation only,
 * it places a city selection fragment in the container and passes it an integer read from the
 * launching intent.
 */
package ru.pelraro.mailnews.cityselect.ui;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.a_2;
import androidx.fragment.app.h0_2;

import app.font.Intrinsics;

import appstate.AppState;

import app.cityselect2.CitySelectFragment;

import appcompat.Activity2;

import geolocation.GeolocationComponent;

import java.util.LinkedHashMap;

import ru.pelraro.mailnews.R;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CitySelectActivity extends Activity2 {
    private final LinkedHashMap _$_findViewCache = new LinkedHashMap();
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }

    public CitySelectActivity() {
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        GeolocationComponent component = AppState.component;
        // AppState.component must be set before this screen starts, or this check fails.
        Intrinsics.checkNotNull(component);
        // The theme is set before setContentView so the inflated views use it.
        setTheme(component.limit);
        setContentView(R.layout.activity_city_select);
        // A non-null bundle means the activity is being recreated, and the fragment manager then
        // restores the earlier fragment itself; adding one here would stack a second fragment.
        if (bundle == null) {
            // The value defaults to 0 when the extra is absent.
            int intExtra = getIntent().getIntExtra("extra_geo_message", 0);
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            h0_2 backStackRecord = new a_2(supportFragmentManager);
            backStackRecord.m(R.id.city_select_fragment_container, CitySelectFragment.Companion.newInstance(intExtra));
            backStackRecord.g();
        }
    }
}
