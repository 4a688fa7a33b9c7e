/*
 * A URL span that shows a confirmation dialog on click and opens the link only when the positive
 * button is chosen.
 */
package ru.pelraro.contentapps.engine.widgets;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.style.URLSpan;
import android.view.View;

import ru.pelraro.contentapps.engine.StringRes;

public final class ExtLinkSpan extends URLSpan {
	private Context context;

	public ExtLinkSpan(final String url, final Context context) {
		super(url);
		this.context = context;
	}

	// asks for confirmation before opening the external link
	@Override
	public final void onClick(final View view) {
		// Entries 0, 1 and 2 are used as the title, confirm label and cancel label, so the array
		// needs at least three items.
		final String[] alertRes = view.getContext().getResources().getStringArray(StringRes.alert_ExtLink);
		final AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(alertRes[0]);
		builder.setPositiveButton(alertRes[1], new DialogInterface.OnClickListener() {
			@Override
			public final void onClick(final DialogInterface dialog, final int which) {
				superOnClick(view);
			}
		});
		builder.setNegativeButton(alertRes[2], new DialogInterface.OnClickListener() {
			@Override
			public final void onClick(final DialogInterface dialog, final int which) {
				dialog.dismiss();
			}
		});
		// A failure to show the dialog is swallowed, so the click then does nothing.
		try {
			builder.create().show();
		} catch (final Throwable ignore) {
		}
	}

	/**
	 * Inside the anonymous listener, super would refer to that listener's own parent, so this
	 * method is what reaches URLSpan.onClick, which opens the URL.
	 */
	private final void superOnClick(final View view) {
		super.onClick(view);
	}
}
