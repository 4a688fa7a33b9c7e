/*
 * A URLSpan whose click first asks for confirmation in an AlertDialog. Only the positive button
 * passes the view to URLSpan's own onClick, which opens the link; the negative button just
 * dismisses.
 */
package ru.pelraro.contentapps.engine.widgets;

import android.content.Context;
import android.content.DialogInterface;
import android.text.style.URLSpan;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import resources.app.engine.values.StringArrays;
import resources.app.engine.values.Styles;

public class URLDialogSpan extends URLSpan {
	
	private Context context;
	
	public URLDialogSpan(String url, Context context) {
		super(url);
		this.context = context;
	}

	@Override
	public void onClick(final View view) {
		
		// The array gives the message at index 0 and the positive and negative labels at 1 and 2,
		// so it needs at least three entries.
		String[] results = view.getContext().getResources().getStringArray(StringArrays.alert_ExtLink);
				
		AlertDialog.Builder builder = new AlertDialog.Builder(context, Styles.GalleryBase_AlertDialog);
		builder.setMessage(results[0]);
		builder.setPositiveButton(results[1], new DialogInterface.OnClickListener(){

			@Override
			public void onClick(DialogInterface dialog, int which) {
				URLDialogSpan.super.onClick(view);
			}});
		
		builder.setNegativeButton(results[2], new DialogInterface.OnClickListener(){

			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}});

        // If the dialog cannot be shown, the error is only printed and the link is not opened.
        try {
            builder.show();
        } catch (Throwable e) {
            e.printStackTrace();
        }
	}

}
