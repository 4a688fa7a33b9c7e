// Stand-in for the sign-in SDK's phone field (com.vk.auth.ui.VkAuthPhoneView): the number edit text (f),
// the callback run when the country chooser is tapped (h), and E, set while the view rewrites its own
// text (edits made then are not passed on); errorState tints the field once updateBackground redraws it;
// the country shown beside the number (setCountry, or selectCountry when the user picked it); b = the first
// typed input is still to be tracked; c() tells the view's listeners the number changed (none here).
package com.vk.auth.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;

public class VkAuthPhoneView extends LinearLayout {
    public static int G;

    public final EditText f;
    public rs.Function0<kotlin.Unit> h;
    public boolean E;
    public boolean errorState;
    public boolean b = true;
    public app.countries2.Country country = app.countries2.Country.DEFAULT;

    public VkAuthPhoneView(Context context, AttributeSet attrs) {
        super(context, attrs);
        f = new EditText(context);
        addView(f, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** Redraws the field's background: tinted while errorState is set, plain otherwise. */
    public void updateBackground(boolean focused) {
        setBackgroundColor(errorState ? 0x33E64646 : (focused ? 0x142D81E0 : 0));
    }

    /** The typed number: its digits only, without the country code. */
    public String getPhoneWithoutCode() {
        return f.getText().toString().replaceAll("[^0-9]", "");
    }

    public void c() {
    }

    public void setCountry(app.countries2.Country country) {
        this.country = country;
    }

    public void selectCountry(app.countries2.Country country) {
        setCountry(country);
    }
}
