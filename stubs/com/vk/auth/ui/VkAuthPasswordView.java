// Stand-in for the sign-in SDK's password field (com.vk.auth.ui.VkAuthPasswordView): a password edit
// text (c: the layout's own field inside it, the one the screens read) and a show/hide toggle (d) after it; checking the toggle shows the password, unchecking hides it; the
// typed password and the field's background (an error frame or none); b = the listeners told of the
// toggle's state after a click on it; c(listener, visible) = the "forgot password?" link beside the field.
package com.vk.auth.ui;

import android.content.Context;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

public class VkAuthPasswordView extends LinearLayout {
    public EditText c;
    public final CheckBox d;
    public final java.util.List<rs.l_2> b = new java.util.ArrayList<>();

    public VkAuthPasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        d = new CheckBox(context);
        d.setOnCheckedChangeListener((button, checked) ->
                c.setTransformationMethod(checked ? null : PasswordTransformationMethod.getInstance()));
        // After a click the toggle has set the field: its listeners hear whether the password is hidden now.
        d.setOnClickListener(v -> {
            for (rs.l_2 listener : b) listener.b(b());
        });
    }

    /** Takes the layout's field as its own (a plain one where the layout gives none), the toggle after it. */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof EditText) c = (EditText) getChildAt(i);
        }
        if (c == null) {
            c = new EditText(getContext());
            addView(c);
        }
        c.setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        c.setTransformationMethod(PasswordTransformationMethod.getInstance());
        addView(d);
    }

    /** Sets the "forgot password?" link's listener and shows or hides the link. */
    public void c(android.view.View.OnClickListener listener, boolean visible) {
        android.widget.TextView link = new android.widget.TextView(getContext());
        link.setText("?");
        link.setOnClickListener(listener);
        link.setVisibility(visible ? VISIBLE : GONE);
        addView(link);
    }

    /** Adds a listener told of the show/hide toggle's state after a click on it. */
    public void a(rs.l_2 listener) {
        b.add(listener);
    }

    /** Hides the password (true) or shows it (false), as the toggle does. */
    public void setPasswordTransformationEnabled(boolean enabled) {
        d.setChecked(!enabled);
    }

    /** Whether the password is hidden. */
    public boolean b() {
        return c.getTransformationMethod() instanceof PasswordTransformationMethod;
    }

    /** The password typed so far. */
    public String getPassword() {
        return c.getText().toString();
    }

    /** Sets the field's background drawable (an error frame); null goes back to the plain field. */
    public void setPasswordBackgroundId(Integer drawableId) {
        c.setBackgroundResource(drawableId != null ? drawableId : 0);
    }
}
