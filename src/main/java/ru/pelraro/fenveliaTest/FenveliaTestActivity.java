/*
 * Test screen that adds one text banner to a layout, logs its events and requests an ad when
 * created.
 */
package ru.pelraro.fenveliaTest;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;

import java.util.ArrayList;

import ru.pelraro.android.fenvelia.Fenvelia;
import ru.pelraro.android.fenvelia.FenveliaCallback;
import ru.pelraro.android.fenvelia.RichFenveliaListener;
import ru.pelraro.mailnews.R;

public class FenveliaTestActivity extends Activity {
	
	private FenveliaCallback callback;
	private RichFenveliaListener richCallback;
	
	Fenvelia fenvelia;
	
	public FenveliaTestActivity() {
		// Both loggers are built in the constructor with this activity, before onCreate runs.
		callback = new FenveliaEventLogger(this);
		richCallback = new RichFenveliaEventLogger(this);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ab_dropdown_item);
		
		LinearLayout main = (LinearLayout) findViewById(R.id.account_preferences);
		ArrayList<String> sections = new ArrayList<String>();
		
		sections.add("overlay_300_50");
		// The Activity constructor is needed because it sets up the tracker, request info and
		// network access that requestAd uses.
		fenvelia = new Fenvelia(this, sections);
		fenvelia.setCallback(callback);
		fenvelia.requestAd();
        LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, 60);
		lparams.topMargin = 2;
		// The banner is full width and 60 pixels tall, 2 pixels below the previous child, and it
		// stays invisible until showSection finds a section.
		main.addView(fenvelia, lparams);
	}
}
