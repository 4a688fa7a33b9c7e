// Stand-in for androidx.webkit.WebSettingsCompat (obfuscated name a2.a_2), handing on to the served
// androidx.webkit: a(settings) = the settings' adapter, whose field b is the WebView's boundary
// interface (setForceDark is called by its real name).
package a2;

import android.webkit.WebSettings;

import androidx.webkit.internal.WebSettingsAdapter;
import androidx.webkit.internal.WebViewGlueCommunicator;

import java.lang.reflect.Field;

import org.chromium.support_lib_boundary.WebSettingsBoundaryInterface;

public final class a_2 {

    public final WebSettingsBoundaryInterface b;

    private a_2(WebSettingsBoundaryInterface boundary) {
        this.b = boundary;
    }

    public static a_2 a(WebSettings settings) {
        WebSettingsAdapter adapter = WebViewGlueCommunicator.getCompatConverter().convertSettings(settings);
        try {
            Field field = WebSettingsAdapter.class.getDeclaredField("mBoundaryInterface");
            field.setAccessible(true);
            return new a_2((WebSettingsBoundaryInterface) field.get(adapter));
        } catch (ReflectiveOperationException e) {
            throw new UnsupportedOperationException(e);
        }
    }
}
