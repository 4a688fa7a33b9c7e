/*
 * Runnable that applies one background color and one icon resource to a font-size button;
 * FontSettingsDialog posts it so the change runs later on the UI thread.
 */
package ru.pelraro.contentapps.engine.dialogs;

import android.view.View;
import android.widget.ImageView;

final class ButtonStateUpdater implements Runnable {
    final FontSettingsDialog owner;
    final View buttonView;
    final int backgroundColor;
    final ImageView buttonIcon;
    final int iconResId;

    ButtonStateUpdater(FontSettingsDialog owner, View view, int bgcolor, ImageView img, int res) {
        this.owner = owner;
        buttonView = view;
        backgroundColor = bgcolor;
        buttonIcon = img;
        iconResId = res;
    }

    @Override
    public final void run() {
        // Both values were captured when the runnable was posted.
        buttonView.setBackgroundColor(backgroundColor);
        buttonIcon.setImageResource(iconResId);
    }

}
