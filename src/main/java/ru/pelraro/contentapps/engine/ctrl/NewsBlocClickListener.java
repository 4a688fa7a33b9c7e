/*
 * Handles taps on a news block's image placeholder by its state: state 2 opens the general
 * settings screen, state 1 loads widget.imageUrl again, and any other state does nothing.
 */
package ru.pelraro.contentapps.engine.ctrl;

import android.content.Intent;
import android.view.View;

import ru.pelraro.activity.SettingsGeneral;

final class NewsBlocClickListener implements View.OnClickListener {

  final NewsBlocWidget widget;

  NewsBlocClickListener(NewsBlocWidget widget) {
    super();
    this.widget = widget;
  }

  @Override
  public final void onClick(View v) {
    if (widget.noImageWidget.getState() == 2) {
      v.getContext().startActivity(
          new Intent(widget.getContext(), SettingsGeneral.activityClass));
    } else if (widget.noImageWidget.getState() == 1) {
      widget.loadImage(widget.imageUrl, 0);
    }
  }

}
